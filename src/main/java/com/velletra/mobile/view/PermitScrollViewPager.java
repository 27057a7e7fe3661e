package com.velletra.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose paging can be switched off while children still receive touches.
 */
public class PermitScrollViewPager extends ViewPager {

    /**
     * The x of the last ACTION_DOWN seen while scrolling was off, or of the last event seen while
     * scrolling was on. onTouchEvent reuses it.
     */
    private float mDownX = 0.0F;

    private boolean mPermitScroll = true;

    public PermitScrollViewPager(Context context) {
        super(context);
    }

    public PermitScrollViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mPermitScroll) {
            mDownX = ev.getX();
            return super.onInterceptTouchEvent(ev);
        } else {
            // ACTION_MASK strips the pointer index bits, so multi-touch down events still compare
            // correctly.
            final int action = ev.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_DOWN) {
                // While scrolling is on, the latest x is tracked instead, so turning it off
                // mid-gesture pins x where the finger last was.
                mDownX = ev.getX();
            }
            // keep x at the down position so no horizontal drag is seen
            ev.offsetLocation(mDownX - ev.getX(), 0);
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPermitScroll) {
            mDownX = ev.getX();
            return super.onTouchEvent(ev);
        } else {
            // keep x at the down position so no horizontal drag is seen
            ev.offsetLocation(mDownX - ev.getX(), 0);
            return super.onTouchEvent(ev);
        }
    }

    /**
     * Takes effect from the next touch event.
     */
    public void setPermitScroll(boolean mPermitScroll) {
        this.mPermitScroll = mPermitScroll;
    }
}
