/*
 * An image view that spins while attached to a window: a linear one-second rotation about its
 * centre starts on attach and is cleared on detach.
 */
package com.velletra.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that keeps turning about its centre while it is on screen (the loading icon).
 */
public class RotateImageView extends AppCompatImageView {

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pivot type RELATIVE_TO_SELF with 0.5f places the pivot at the view's own centre,
        // whatever the view's size.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The infinite animation is removed here; each later attach builds and starts a new one.
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
