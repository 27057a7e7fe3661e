/*
 * A ViewGroup that wraps its children into rows. onMeasure measures the children and runs place to
 * get the height; onLayout runs place again with the final width. Measure and layout therefore
 * share one placement routine.
 */
package com.velletra.mobile.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line when the next child does not fit, with
 * a small gap between children. Lines past setMaxLine are not shown.
 */
public class FlowLayout extends ViewGroup {
    private int mMaxLine = Integer.MAX_VALUE;
    private final int mGap;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is 8 dp converted to pixels and is used both between children in a row and
        // between rows.
        mGap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Children may be as wide as the whole spec width, padding included, and as tall as they
        // like.
        measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // place lays the children out during measure, so their right edges can be read below to
        // size a width that is not exact.
        int height = place(maxWidth);
        int usedWidth = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : 0;
        if (widthMode != MeasureSpec.EXACTLY) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    usedWidth = Math.max(usedWidth, child.getRight() + getPaddingRight());
                }
            }
        }
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l - getPaddingLeft() - getPaddingRight());
    }

    /**
     * Places the children into lines of at most maxWidth; children on lines past mMaxLine are laid
     * out empty. Returns the height of the shown lines.
     */
    private int place(int maxWidth) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int line = 1;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A new row starts only when the current row already holds a child, so a child wider
            // than maxWidth sits alone. With maxWidth 300, gap 20 and widths of 120, the third
            // child wraps because 280 + 120 > 300.
            if (x > 0 && x + w > maxWidth) {
                line++;
                x = 0;
                y += lineHeight + mGap;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            if (line > mMaxLine) {
                // These children get empty bounds and add nothing to x, lineHeight or the returned
                // height.
                child.layout(left, top, left, top);
                continue;
            }
            child.layout(left, top, left + w, top + h);
            x += w + mGap;
            lineHeight = Math.max(lineHeight, h);
            height = Math.max(height, y + h);
        }
        return height;
    }
}
