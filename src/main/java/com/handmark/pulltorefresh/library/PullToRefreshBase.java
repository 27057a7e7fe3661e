package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds a refreshable view with a header above it and a footer below it. Dragging down at the top
 * (or, in Mode.BOTH, up at the bottom) pulls the header (footer) into sight; letting go past its
 * height starts a refresh and calls the listener, and onRefreshComplete slides it back out.
 * Views declared inside it in a layout go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        /** Only a pull down at the top refreshes. */
        PULL_FROM_START,
        /** A pull down at the top and a pull up at the bottom both refresh. */
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    // A drag moves the header by half the finger's distance
    private static final float FRICTION = 2f;

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    // 1 while the header is pulled, -1 while the footer is pulled
    private int mPullDirection;
    private float mInitialY;
    private ValueAnimator mAnimator;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context);
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeader = createLabel(context);
        mFooter = createLabel(context);
    }

    private TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        label.setPadding(0, padding, 0, padding);
        super.addView(label, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    // Made without the layout's attributes, so the id stays on this view only
    protected abstract T createRefreshableView(Context context);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        smoothScrollTo(0);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children from the layout file belong to the refreshable view (a ScrollView, say)
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRefreshing) {
                    break;
                }
                float dy = event.getY() - mInitialY;
                if (dy > mTouchSlop && !mRefreshableView.canScrollVertically(-1)) {
                    mPullDirection = 1;
                    mBeingDragged = true;
                } else if (dy < -mTouchSlop && mMode == Mode.BOTH && !mRefreshableView.canScrollVertically(1)) {
                    mPullDirection = -1;
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mBeingDragged) {
            return false;
        }
        int offset = (int) ((event.getY() - mInitialY) / FRICTION);
        // The pull stays on its own side: a header pull cannot turn into a footer pull
        offset = mPullDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0);
        TextView label = mPullDirection > 0 ? mHeader : mFooter;
        boolean overHeight = Math.abs(offset) >= label.getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, -offset);
                label.setText(overHeight ? "松开刷新" : mPullDirection > 0 ? "下拉刷新" : "上拉加载");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                if (overHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mRefreshing = true;
                    label.setText("正在加载...");
                    smoothScrollTo(-mPullDirection * label.getHeight());
                    if (mListener != null) {
                        if (mPullDirection > 0) {
                            mListener.onPullDownToRefresh(this);
                        } else {
                            mListener.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    smoothScrollTo(0);
                }
                return true;
        }
        return true;
    }

    private void smoothScrollTo(int y) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollY(), y).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
