/*
 * Draws an end-of-list footer for a RecyclerView: an icon followed by a text label, centered
 * horizontally in the strip below the last visible child. The constructor resolves the drawable,
 * text color, sizes and string from resources once and measures the text up front, so
 * onDrawLoadMore only computes positions and draws. The inherited mLoadMorePadding is set here to
 * the footer height and serves as the vertical space both items are centered in.
 */
package com.handmark.pulltorefresh.library.footer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import welriro.rio.base.R;

public class EndLoadMoreView extends BaseLoadMoreView {
    private int mEndMargin;
    private String mEndText;
    private Drawable mEndDrawable;
    private Rect mBounds;
    private float mEndTextWidth;
    private float mEndTextHeight;

    private Paint mPaint;

    public EndLoadMoreView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);

        Resources resources = context.getResources();
        int endTextColor;
        // Before API 23 only the theme-less getDrawable/getColor exist; from 23 on, the overloads
        // taking a theme are used with a null theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mEndDrawable = resources.getDrawable(R.drawable.end);
            endTextColor = resources.getColor(R.color.end_text);
        } else {
            mEndDrawable = resources.getDrawable(R.drawable.end, null);
            endTextColor = resources.getColor(R.color.end_text, null);
        }

        mBounds = new Rect();

        mEndMargin = resources.getDimensionPixelSize(R.dimen.loading_margin);
        // Doubles as the footer strip height; onDrawLoadMore centers the icon and text vertically
        // within this many pixels below the last child.
        mLoadMorePadding = resources.getDimensionPixelSize(R.dimen.end_foot_h);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int endTextSize = resources.getDimensionPixelSize(R.dimen.end_text);
        mPaint.setTextSize(endTextSize);
        mPaint.setColor(endTextColor);
        mEndText = resources.getString(R.string.end);
        mEndTextWidth = mPaint.measureText(mEndText);
        Paint.FontMetrics paintTextFontMetrics = new Paint.FontMetrics();
        mPaint.getFontMetrics(paintTextFontMetrics);
        // Ascent is negative, so descent minus ascent is the full line height; it is rounded up
        // and used only to center the text's baseline.
        mEndTextHeight = (float) Math.ceil(paintTextFontMetrics.descent - paintTextFontMetrics.ascent);
    }


    @Override
    protected void onDrawLoadMore(Canvas c, RecyclerView recyclerView) {
        super.onDrawLoadMore(c, recyclerView);
        int left = recyclerView.getPaddingLeft();
        int width = recyclerView.getMeasuredWidth();
        int right = width - recyclerView.getPaddingRight();

        int childCount = recyclerView.getChildCount();

        // With no children the index is -1 and getChildAt returns null, so lastChildBottom stays 0
        // and the footer is drawn at the top of the list.
        View lastChild = recyclerView.getChildAt(childCount - 1);
        int lastChildBottom = 0;
        if (lastChild != null) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lastChild.getLayoutParams();
            int bottomMargin = layoutParams.bottomMargin;
            lastChildBottom = lastChild.getBottom() + bottomMargin;
        }

        // Icon and text are centered horizontally below the last child
        int allWidth = right - left;
        float offsetX = mEndTextWidth + mEndDrawable.getIntrinsicWidth() + mEndMargin;
        // Example: allWidth 1000, text 200, icon 48, margin 16 give offsetX 264 and l = left + 368.
        int l = left + (int) ((allWidth - offsetX) * 0.5f);
        int r = l + mEndDrawable.getIntrinsicWidth();
        // Centers the icon in the footer strip; with padding 120 and icon height 48, t =
        // lastChildBottom + 36.
        int t = (int) (lastChildBottom + (mLoadMorePadding - mEndDrawable.getIntrinsicHeight()) * 0.5f);
        int b = t + mEndDrawable.getIntrinsicHeight();
        mBounds.set(l, t, r, b);
        mEndDrawable.setBounds(mBounds);
        mEndDrawable.draw(c);
        // Puts the baseline half a text height below the strip's center, so the text sits roughly
        // centered; with padding 120 and text height 40, y = lastChildBottom + 80.
        float y = lastChildBottom + (mLoadMorePadding + mEndTextHeight) * 0.5f;
        // The text starts mEndMargin pixels past the icon's right edge, matching the margin
        // counted into offsetX.
        c.drawText(mEndText, mEndMargin + r, y, mPaint);
    }
}
