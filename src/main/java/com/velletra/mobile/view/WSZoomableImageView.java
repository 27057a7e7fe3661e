/*
 * An ImageView that draws its content through its own Matrix, concatenated onto the canvas in
 * onDraw, so pinch-zoom and one-finger drags move the whole drawn view. onTouchEvent feeds the
 * ScaleGestureDetector, which multiplies mCurrentScale and scales the matrix about the pinch
 * focus. When no pinch is in progress it also feeds the GestureDetector, whose scroll translates
 * the matrix by the drag times per-axis factors from the OnScrollListener. On finger-up, or when a
 * pinch ends below scale 1, resetWithAnim posts a ResetRunnable that animates back over DURATION;
 * while mResetRunnable is set, touches are refused.
 */
package com.velletra.mobile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 只支持双指缩放
 */
@SuppressLint("AppCompatCustomView")
public class WSZoomableImageView extends ImageView {

    private static final String TAG = WSZoomableImageView.class.getSimpleName();

    private static final long DURATION = 200;//动画持续时间
    /**
     * Used only for the edge snap-back; the shrink-back animation uses a linear interpolator.
     */
    private final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();//重置动画插值器

    private Matrix mMatrix;
    /**
     * Product of every pinch factor since the last reset, kept here because the matrix scale is
     * never read back; 1 means unzoomed, and below 1 triggers the shrink-back.
     */
    private float mCurrentScale = 1;
    private PointF mMiddlePoint = new PointF();

    private ScaleGestureDetector mScaleDetector;//缩放手势动作
    private GestureDetector mGestureDetector;//单指移动，单指单击手势动作

    private RectF mDisplayRect = new RectF();//缩放时的BitmapRect

    /**
     * Non-null from when an animation is created until its last frame or a reset; it is the touch
     * lock in onTouchEvent and stops resetWithAnim from starting a second animation.
     */
    private Runnable mResetRunnable = null;

    private boolean mEnableTouch = true;//使能Touch

    /**
     * In SimpleScrollListener a drag factor is FACTOR divided by the edge gap in pixels, capped at
     * 1, so drags slow only once the gap passes 30 px.
     */
    private static final float FACTOR = 30;//滑动速度滑动因子

    private OnSingleTapListener mSingleTapListener = null;
    private OnScrollListener mScrollListener = null;
    /**
     * View bounds in local coordinates, filled together with mDisplayRect by checkDisplayRect.
     */
    private RectF mViewRect = new RectF();

    public WSZoomableImageView(Context context) {
        this(context, null);
    }

    public WSZoomableImageView(Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    public WSZoomableImageView(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init(context, attr, defStyleAttr);
    }

    private void init(Context context, AttributeSet attr, int defStyleAttr) {
        //bind data struct
        mMatrix = new Matrix();
        //bind listener
        ScaleGestureDetector.OnScaleGestureListener listener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Scales compound: pinching to 1.2 and then by 0.5 leaves mCurrentScale at 0.6.
                mCurrentScale *= factor;
                mMiddlePoint.x = detector.getFocusX();
                mMiddlePoint.y = detector.getFocusY();
                // postScale applies on top of earlier transforms, so each step scales the current
                // picture about the fingers' focus point.
                mMatrix.postScale(factor, factor, mMiddlePoint.x, mMiddlePoint.y);
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
                // Only an overall shrink is undone here; a zoom above 1 stays until the touch-up
                // path in onTouchEvent checks the edges.
                if (mCurrentScale < 1) {
                    resetWithAnim();
                }
            }
        };
        mScaleDetector = new ScaleGestureDetector(context, listener);

        GestureDetector.SimpleOnGestureListener l = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mSingleTapListener != null) {
                    // A listener returning true consumes the tap; otherwise the default result is
                    // returned.
                    if (mSingleTapListener.onSingleTap(e)) {
                        return true;
                    }
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging is ignored while shrunk below 1. GestureDetector gives the distance as
                // previous minus current position, so negating it makes the content follow the
                // finger.
                if (mCurrentScale >= 1) {
                    checkDisplayRect();
                    float[] factor = new float[]{1, 1};
                    // With no listener the factors stay 1 and the drag is applied undamped.
                    if (mScrollListener != null) {
                        factor = mScrollListener.onScroll(mDisplayRect, mViewRect, distanceX, distanceY);
                    }
                    mMatrix.postTranslate(-distanceX * factor[0], -distanceY * factor[1]);
                    invalidate();
                }
                return true;
            }
        };
        mGestureDetector = new GestureDetector(context, l);
        // A damping listener is installed by default; setOnScrollListener(null) removes both the
        // damping and the onScrollEnd callback.
        mScrollListener = new SimpleScrollListener();
    }

    @Override
    public void setImageResource(int resId) {
        // Clearing the matrix first keeps an old zoom or a pending animation from carrying over to
        // the new image.
        reset();
        super.setImageResource(resId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending frame stops it running on a detached view; clearing the field also
        // releases the touch lock.
        if (mResetRunnable != null) {
            removeCallbacks(mResetRunnable);
            mResetRunnable = null;
        }
    }

    /**
     * 重置恢复动画
     */
    private void resetWithAnim() {
        // Only one animation runs at a time; a call while one is pending does nothing.
        if (mResetRunnable != null) {
            return;
        }
        if (mCurrentScale < 1) {
            checkDisplayRect();
            // The shrink-back moves the centre of the drawn box from where it is now to the view
            // centre, while growing the scale linearly to 1.
            final PointF startP = new PointF(mDisplayRect.centerX(), mDisplayRect.centerY());
            final PointF moveP = new PointF(startP.x, startP.y);
            final PointF targetP = new PointF(getWidth() / 2, getHeight() / 2);
            final float startScale = mCurrentScale;
            mResetRunnable = new ResetRunnable(DURATION) {

                @Override
                protected void run(float percent) {
                    float tmpX = (targetP.x - startP.x) * percent;
                    float tmpY = (targetP.y - startP.y) * percent;
                    // Each frame first undoes the previous one: scaling by 1/mCurrentScale about
                    // moveP, the box's current centre, restores full size, and the translate
                    // returns that centre to startP. Then the interpolated offset and scale are
                    // applied. With startScale 0.5 at percent 0.5, tmpScale = 0.5 + 0.5*0.5 =
                    // 0.75, and the centre sits halfway to the target.
                    mMatrix.postScale(1 / mCurrentScale, 1 / mCurrentScale, moveP.x, moveP.y);
                    mMatrix.postTranslate(startP.x - moveP.x, startP.y - moveP.y);
                    mMatrix.postTranslate(tmpX, tmpY);
                    moveP.set(startP.x + tmpX, startP.y + tmpY);

                    float tmpScale = startScale + (1 - startScale) * percent;
                    mMatrix.postScale(tmpScale, tmpScale, moveP.x, moveP.y);
                    mCurrentScale = tmpScale;

                    invalidate();
                }

            };
        } else {
            // At scale 1 or more, a gap between a drawn edge and the view edge is closed by
            // sliding back; a left edge drawn at 40 gives dx = -40. Left is checked before right,
            // and top before bottom, so at most one correction per axis is used.
            checkDisplayRect();
            float dx = 0, dy = 0;
            if (mDisplayRect.left > mViewRect.left) {
                dx = mViewRect.left - mDisplayRect.left;
            } else if (mDisplayRect.right < mViewRect.right) {
                dx = mViewRect.right - mDisplayRect.right;
            }

            if (mDisplayRect.top > mViewRect.top) {
                dy = mViewRect.top - mDisplayRect.top;
            } else if (mDisplayRect.bottom < mViewRect.bottom) {
                dy = mViewRect.bottom - mDisplayRect.bottom;
            }
            // If the box already covers the view, no runnable is created and nothing is posted.
            if (dy != 0 || dx != 0) {
                final float deltaX = dx;
                final float deltaY = dy;
                // moveP holds the offset already applied, so each frame removes it and applies the
                // new cumulative offset, ending at deltaX, deltaY.
                final PointF moveP = new PointF(0, 0);
                mResetRunnable = new ResetRunnable(DURATION, INTERPOLATOR) {

                    @Override
                    protected void run(float percent) {
                        float tmpX = deltaX * percent;
                        float tmpY = deltaY * percent;
                        mMatrix.postTranslate(-moveP.x, -moveP.y);
                        mMatrix.postTranslate(tmpX, tmpY);
                        moveP.set(tmpX, tmpY);

                        invalidate();
                    }

                };
            }

        }

        if (mResetRunnable != null) {
            // The first frame runs on a later pass of the view's message queue, not inside this
            // call.
            post(mResetRunnable);
        }
    }

    public void reset() {
        if (mResetRunnable != null) {
            removeCallbacks(mResetRunnable);
            mResetRunnable = null;
        }
        // Returns to identity and scale 1 at once, without animation.
        mMatrix.reset();
        mCurrentScale = 1;
        invalidate();
    }

    /**
     * Callers run this before reading either rect, since both are refreshed only here.
     */
    private void checkDisplayRect() {
        // Both rects start as the view bounds in local coordinates; only mDisplayRect is mapped
        // through the matrix.
        mDisplayRect.set(0, 0, getWidth(), getHeight());
        mViewRect.set(mDisplayRect);
        mMatrix.mapRect(mDisplayRect);
    }

    public void setEnableTouch(boolean enable) {
        mEnableTouch = enable;
    }

    public boolean isEnableTouch() {
        return mEnableTouch;
    }

    public void setOnSingleTapListener(OnSingleTapListener l) {
        mSingleTapListener = l;
    }

    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = false;
        //-动作锁机制
        if (mEnableTouch && isEnabled()) {
            // While an animation runs, every event is refused with false and is not passed to
            // super either.
            if (mResetRunnable != null) {//发现复位runnable在执行时动作无效
                return false;
            }
            // The scale detector sees every event first; the gesture detector is fed only when no
            // pinch is in progress, so a two-finger pinch does not also drag or tap.
            flag = mScaleDetector.onTouchEvent(event);
            if (!mScaleDetector.isInProgress()) {
                flag = mGestureDetector.onTouchEvent(event) | flag;//传递给gestureDetector只要没检测到在pending/no gesture状态，为false事件可以继续拦截下去
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // On lift or cancel the listener gets the final rects, then resetWithAnim
                        // either shrinks back or snaps the edges into place.
                        if (mScrollListener != null) {
                            checkDisplayRect();
                            mScrollListener.onScrollEnd(mDisplayRect, mViewRect);
                        }
                        resetWithAnim();//重置还原
                        break;
                }
            }
        }
        // Unconsumed events go to the ImageView's default handling, such as click listeners.
        if (flag) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix applies only for this draw and is undone by restoreToCount, so only the image
        // drawing is transformed.
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    private abstract class ResetRunnable implements Runnable {

        /**
         * -1 means not started; the first run takes the current time as the start, so a delay
         * before the first frame does not shorten the animation.
         */
        private long mStartTime = -1;
        private final Interpolator interpolator;
        private final long duration;

        public ResetRunnable(long duration) {
            this.duration = duration;
            this.interpolator = new LinearInterpolator();
        }

        public ResetRunnable(long duration, Interpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
        }

        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            if (mStartTime < 0) {
                mStartTime = currentTime;
            }
            // Elapsed time over duration, clamped: 100 ms into 200 gives 0.5, and anything past
            // 200 gives 1, so the last frame lands exactly on the target.
            float percent = (currentTime - mStartTime) * 1.f / duration;
            percent = percent > 1 ? 1 : percent;
            run(interpolator.getInterpolation(percent));
            if (percent < 1) {
                // The runnable reposts itself until it completes; clearing the field at the end
                // releases the touch lock.
                WSZoomableImageView.this.post(this);
            } else {
                mResetRunnable = null;
            }
        }

        /**
         * 运行
         *
         * @param percent 进度
         */
        protected abstract void run(float percent);
    }

    public interface OnScrollListener {

        /**
         * Returns per-axis multipliers {x, y} that are applied to the drag distance.
         */
        float[] onScroll(RectF displayRect, RectF viewRect, float distanceX, float distanceY);

        void onScrollEnd(RectF displayRect, RectF viewRect);
    }

    public interface OnSingleTapListener {

        boolean onSingleTap(MotionEvent e);
    }

    public static class SimpleScrollListener implements OnScrollListener {
        /**
         * The same array is filled and returned on every call, so a caller that keeps it sees
         * later values.
         */
        protected final float[] factor = new float[2];

        @Override
        public float[] onScroll(RectF displayRect, RectF viewRect, float distanceX, float distanceY) {

            float factorX = 1;
            float factorY = 1;
            float dx = -distanceX;
            float dy = -distanceY;
            // Damping applies only when a drag widens an existing gap, such as moving right while
            // the left edge is already inside the view. A 60 px gap gives 30/60 = 0.5, half speed;
            // a 20 px gap gives 1.5, capped to 1.
            if (dx > 0) {
                if (displayRect.left > viewRect.left) {
                    factorX = Math.abs(1 / (displayRect.left - viewRect.left) * FACTOR);
                }
            } else {
                if (displayRect.right < viewRect.right) {
                    factorX = Math.abs(1 / (displayRect.right - viewRect.right) * FACTOR);
                }
            }
            if (dy > 0) {
                if (displayRect.top > viewRect.top) {
                    factorY = Math.abs(1 / (displayRect.top - viewRect.top) * FACTOR);
                }
            } else {
                if (displayRect.bottom < viewRect.bottom) {
                    factorY = Math.abs(1 / (displayRect.bottom - viewRect.bottom) * FACTOR);
                }
            }

            factorX = factorX > 1 ? 1 : factorX;
            factorY = factorY > 1 ? 1 : factorY;
            factor[0] = factorX;
            factor[1] = factorY;
            return factor;
        }

        /**
         * Does nothing by default; subclasses can override it.
         */
        @Override
        public void onScrollEnd(RectF displayRect, RectF viewRect) {

        }
    }
}
