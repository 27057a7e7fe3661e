/*
 * Shows and hides one shared loading popup. show and hide change the static isShow flag right away
 * on the calling thread. They then queue a SimpleTask through TaskManager, and its onUIThread
 * callback does the popup work with the lazily created instance. As a result, further show calls
 * before a hide are skipped. setForbidGoback makes onGoBack return true until the next hide clears
 * it.
 */
package com.velletra.mobile.client;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velletra.mobile.R;

import welriro.rio.core.U;
import welriro.rio.layout.PopupManager;
import welriro.rio.layout.TaskManager;
import welriro.rio.layout.view.SimpleProgress;
import welriro.rio.layout.view.SimpleTask;

public class TProgress extends SimpleProgress {
	private static final String DEFAULT_TEXT = "正在加载...";

	/**
	 * Static, so it applies to whichever display is current; only hide resets it.
	 */
	private static boolean forbidGoback;

	private View mContentView;

	private TextView mTextView;

	/**
	 * Set before the task is queued rather than when the popup appears, so a second show in
	 * between is still skipped.
	 */
	public static boolean isShow = false;

	@Override
	public View onAttach(LayoutInflater layout) {
		// Inflated on the first attach only; later displays reuse the same view and label.
		if (U.isNull(mContentView)) {
			mContentView = layout.inflate(R.layout.progress, null);
			mTextView = (TextView) U.findViewById(mContentView, R.id.text);
		}
		return mContentView;
	}

	public void setText(String text) {
		// Before the first onAttach there is no label, so the text is dropped.
		if (U.notNull(mTextView)) {
			mTextView.setText(text);
		}
	}
	
	private static TProgress mInstance;

	public static void setForbidGoback() {
		forbidGoback = true;
	}

	@Override
	public boolean onGoBack() {
		return forbidGoback;
	}

	public static void show(final String message) {
		if (!isShow) {
			isShow = true;
			TaskManager.getInstance().async(new SimpleTask() {

				@Override
				public void onUIThread(Object data, Object... params)
						throws Exception {
					PopupManager.getInstance().show(getInstance());
					getInstance().setText(message);
					super.onUIThread(data, params);
				}

			});
		}
	}

	public static void show() {
		if (!isShow) {
			isShow = true;
			TaskManager.getInstance().async(new SimpleTask() {

				@Override
				public void onUIThread(Object data, Object... params)
						throws Exception {
					PopupManager.getInstance().show(getInstance());
					getInstance().setText(DEFAULT_TEXT);
					super.onUIThread(data, params);
				}

			});
		}
	}

	public static void hide() {
		if (isShow) {
			isShow = false;
			// Cleared here so a back block set for one display doesn't carry into the next.
			forbidGoback = false;
			TaskManager.getInstance().async(new SimpleTask() {

				@Override
				public void onUIThread(Object data, Object... params)
						throws Exception {
					PopupManager.getInstance().hideProgress();
					// Puts the label back to the default text once the popup is hidden.
					getInstance().setText(DEFAULT_TEXT);
				}

			});
		}
	}
	/**
	 * Built on first use and never cleared, so every show and hide act on the same popup.
	 */
	private static TProgress getInstance(){
		if(U.isNull(mInstance)){
			mInstance = new TProgress();
		}
		return mInstance;
	}

}
