package com.velletra.mobile.client;

import welriro.rio.core.U;

/**
 * Paged request. Pages start at 1, and isRunning stops more() and refresh() from overlapping.
 */
public abstract class TPageRequest<T> extends TRequest<T> {
	private int mCurrentPage = 1;
	private boolean isEnd, isRunning;

	public abstract void onSuccess(final T result, int page);

	public abstract void onEnd(int page);

	/**
	 * The page number is advanced before the request. Once the end is reached, more() only reports
	 * onEnd again.
	 */
	public void more() {
		if (!isRunning) {
			if (!isEnd) {
				mCurrentPage++;
				isRunning = true;
				async();
			} else {
				onEnd(mCurrentPage);
			}
		}
	}

	/**
	 * Restarts from page 1 and clears the end flag. onRefresh() runs before the request is sent.
	 */
	public void refresh() {
		if (!isRunning) {
			mCurrentPage = 1;
			isEnd = false;
			isRunning = true;
			onRefresh();
			async();
		}
	}
	
	protected void onRefresh(){
		
	}
	public int getCurrentPage() {
		return mCurrentPage;
	}

	public boolean isEnd() {
		return isEnd;
	}

	/**
	 * A null result is taken as the last page. A 401 goes through TRequest's check first.
	 */
	@Override
	public void onSuccess(final T result) {
		super.onSuccess(result);
		isRunning = false;
		if (U.notNull(result)) {
			onSuccess(result, mCurrentPage);
		} else {
			postEnd();
		}
	}

	/**
	 * onEnd sees the page that returned nothing, before isEnd is set.
	 */
	protected void postEnd() {
		onEnd(mCurrentPage);
		isEnd = true;
	}

	/**
	 * isRunning is cleared so that more() or refresh() can run again. A page advanced by more() is
	 * stepped back, so the next more() asks for it again.
	 */
	@Override
	public void onFail(final Exception ex) {
		isRunning = false;
		if (mCurrentPage > 1) {
			mCurrentPage--;
		}
		super.onFail(ex);
	}
}
