package com.velletra.mobile.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.velletra.mobile.view.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker showing visibleItems rows, the current item in the middle row. Dragging moves
 * the items one row per row height, stopping at the first and the last item; letting go settles
 * on a row and reports the change to the changing listeners.
 */
public class WheelView extends LinearLayout {
    private AbstractWheelTextAdapter mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private float mLastY;
    // Item at the start of a drag, reported as the old value when it ends
    private int mDragStartItem;
    private ValueAnimator mAnimator;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        bindRows();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        bindRows();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int old = mCurrentItem;
        moveTo(index);
        notifyChanged(old);
    }

    // Clamps index to the items and shows it in the middle row, without notifying
    private void moveTo(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        mCurrentItem = Math.max(0, Math.min(index, count - 1));
        bindRows();
    }

    private void notifyChanged(int old) {
        if (old != mCurrentItem) {
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, mCurrentItem);
            }
        }
    }

    private void bindRows() {
        if (mAdapter == null) {
            return;
        }
        int first = mCurrentItem - mVisibleItems / 2;
        for (int i = 0; i < mVisibleItems; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View row = mAdapter.getItem(first + i, old, this);
            // The middle row holds the current item, the others are dimmed
            row.setAlpha(i == mVisibleItems / 2 ? 1f : 0.4f);
            if (old == null) {
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        while (getChildCount() > mVisibleItems) {
            removeViewAt(getChildCount() - 1);
        }
    }

    private int rowHeight() {
        return getChildCount() == 0 ? 0 : getChildAt(0).getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rowHeight = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mLastY = event.getY();
                mDragStartItem = mCurrentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag down brings earlier items into the middle row
                int offset = getScrollY() + (int) (mLastY - event.getY());
                mLastY = event.getY();
                int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
                while (rowHeight > 0 && offset <= -rowHeight / 2 && mCurrentItem > 0) {
                    moveTo(mCurrentItem - 1);
                    offset += rowHeight;
                }
                while (rowHeight > 0 && offset >= rowHeight / 2 && mCurrentItem < count - 1) {
                    moveTo(mCurrentItem + 1);
                    offset -= rowHeight;
                }
                // At the ends the rows follow the finger by at most half a row
                scrollTo(0, Math.max(-rowHeight / 2, Math.min(offset, rowHeight / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mAnimator = ValueAnimator.ofInt(getScrollY(), 0).setDuration(150);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        scrollTo(0, (Integer) animation.getAnimatedValue());
                    }
                });
                mAnimator.start();
                notifyChanged(mDragStartItem);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
