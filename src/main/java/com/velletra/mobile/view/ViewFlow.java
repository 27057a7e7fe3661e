/*
 * A paging ViewGroup that lays adapter pages one view-width apart, relative to the current page,
 * and moves between them by scrolling. mCurrent, mFirst and mLoaded together decide which pages
 * exist and where they sit: loadPages rebuilds the window of pages, layoutPages places it, and
 * snapTo ties a page change to a scroll animation and the switch listener. Both touch and the
 * timer end in snapTo.
 */
package com.velletra.mobile.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;

import com.velletra.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal pager over an Adapter: one page fills the view, a swipe past a quarter of the width
 * moves to the next or previous page, and the auto flow timer moves on by itself after each
 * page's R.id.adv_showtime tag (4 s when untagged). Pages within mSideBuffer of the current one
 * are kept; every switch is reported to the ViewSwitchListener.
 */
public class ViewFlow extends ViewGroup {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private static final long DEFAULT_SHOW_TIME = 4000;

    private Adapter mAdapter;
    private ViewSwitchListener mSwitchListener;
    /**
     * The number of pages kept on each side of the current one; with 1, at most three pages are
     * children at once. A change takes effect at the next loadPages.
     */
    private int mSideBuffer = 1;
    private int mCurrent;
    // Pages mFirst .. mFirst + size - 1 are loaded, in that order
    private final List<View> mLoaded = new ArrayList<>();
    private int mFirst;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;
    private boolean mAutoFlow;
    private ValueAnimator mAnimator;

    private final Runnable mAutoFlowRunnable = new Runnable() {
        @Override
        public void run() {
            // At the last page nothing moves, but the runnable is still reposted below, so the
            // timer keeps checking at that page's show time.
            if (mAdapter != null && mCurrent + 1 < mAdapter.getCount()) {
                snapTo(mCurrent + 1);
            }
            postAutoFlow();
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        removeAllViewsInLayout();
        mLoaded.clear();
        setSelection(0);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mSwitchListener = listener;
    }

    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
    }

    public void setSelection(int position) {
        mCurrent = position;
        loadPages();
        scrollTo(0, 0);
    }

    public void startAutoFlowTimer() {
        mAutoFlow = true;
        postAutoFlow();
    }

    private void postAutoFlow() {
        // Cancelling first keeps at most one advance pending, however often this is called.
        removeCallbacks(mAutoFlowRunnable);
        if (!mAutoFlow) {
            return;
        }
        View current = getPage(mCurrent);
        Object showTime = current == null ? null : current.getTag(R.id.adv_showtime);
        // The tag counts only if it is a Long; an Integer or any other type falls back to
        // DEFAULT_SHOW_TIME.
        postDelayed(mAutoFlowRunnable, showTime instanceof Long ? (Long) showTime : DEFAULT_SHOW_TIME);
    }

    private View getPage(int position) {
        int index = position - mFirst;
        return index >= 0 && index < mLoaded.size() ? mLoaded.get(index) : null;
    }

    // Keeps the pages around mCurrent, reusing loaded ones and recycling the dropped ones
    private void loadPages() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // The window is clamped to the adapter: with mCurrent 0, mSideBuffer 1 and 5 items it
        // covers pages 0 to 1. The long arithmetic keeps mCurrent + mSideBuffer from overflowing
        // int.
        int first = Math.max(0, mCurrent - mSideBuffer);
        int last = (int) Math.min(mAdapter.getCount() - 1L, (long) mCurrent + mSideBuffer);
        List<View> recycled = new ArrayList<>();
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < mLoaded.size(); i++) {
            if (mFirst + i < first || mFirst + i > last) {
                recycled.add(mLoaded.get(i));
                removeViewInLayout(mLoaded.get(i));
            }
        }
        for (int p = first; p <= last; p++) {
            // getPage still reads the old mFirst and mLoaded here, so pages that stay in the
            // window are reused as they are, and only new positions go to the adapter.
            View page = getPage(p);
            if (page == null) {
                View convertView = recycled.isEmpty() ? null : recycled.remove(0);
                page = mAdapter.getView(p, convertView, this);
                addViewInLayout(page, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
            }
            pages.add(page);
        }
        mLoaded.clear();
        mLoaded.addAll(pages);
        mFirst = first;
        requestLayout();
        invalidate();
    }

    private void snapTo(int position) {
        int width = getWidth();
        // This scroll keeps the old page still on screen after the switch. Going from page 2 to 3
        // at width 1000 with scrollX 300 gives -700, which shows the same pixels once page 3 sits
        // at 0.
        int oldScroll = getScrollX() - (position - mCurrent) * width;
        mCurrent = position;
        loadPages();
        layoutPages();
        scrollTo(oldScroll, 0);
        smoothScrollTo(0);
        if (mSwitchListener != null) {
            mSwitchListener.onSwitched(getPage(position), position);
        }
    }

    private void smoothScrollTo(int x) {
        // Any running animation is cancelled so that two animators never drive scrollX at once;
        // the new one runs for 250 ms from the current scroll.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutPages();
    }

    // Page p sits (p - mCurrent) widths right of the current one
    private void layoutPages() {
        int width = getWidth();
        for (int i = 0; i < mLoaded.size(); i++) {
            // With mFirst 1, mCurrent 2 and width 1000, the pages sit at -1000, 0 and 1000, so
            // scrollX 0 shows the current page.
            int left = (mFirst + i - mCurrent) * width;
            mLoaded.get(i).layout(left, 0, left + width, getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDragging = false;
            // The timer is paused for the whole touch and reposted when it ends, so the pager does
            // not advance under the finger.
            removeCallbacks(mAutoFlowRunnable);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
            // Once horizontal movement passes the touch slop, the parent may no longer intercept,
            // and returning true sends the rest of the gesture to onTouchEvent.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            postAutoFlow();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null) {
            return false;
        }
        // dx is measured from the down point, so ACTION_MOVE sets the absolute scroll rather than
        // adding up deltas.
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                removeCallbacks(mAutoFlowRunnable);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo((int) -dx, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                int target = mCurrent;
                // The swipe must cover a quarter of the width: at width 1000, a release at dx -260
                // goes to the next page and -240 springs back.
                if (dx < -getWidth() / 4f && mCurrent + 1 < mAdapter.getCount()) {
                    target = mCurrent + 1;
                } else if (dx > getWidth() / 4f && mCurrent > 0) {
                    target = mCurrent - 1;
                }
                if (target != mCurrent) {
                    snapTo(target);
                } else {
                    smoothScrollTo(0);
                }
                postAutoFlow();
                return true;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mAutoFlowRunnable);
    }
}
