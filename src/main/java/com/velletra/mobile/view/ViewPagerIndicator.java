/*
 * Draws a row of dot images in a LinearLayout, one per page, and highlights the one for the
 * current page. The constructor adds every dot, with img1 on the first and img2 on the rest;
 * switchTab later repaints all dots so that only the one at position modulo size shows img1.
 */
package com.velletra.mobile.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velletra.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator {

    private int img1 = R.drawable.circle_gray;
    private int img2 = R.drawable.circle_write;
    private int imgSize = 15;

    private List<ImageView> dotViewLists = new ArrayList<>();
    private int size;

    public ViewPagerIndicator(Context context, int size, LinearLayout dotLayout) {
        this.size = size;
        // The dimension resource replaces the default of 15, giving each dot a square size in
        // pixels; the margins of 10 are raw pixels, not scaled by density.
        imgSize = context.getResources().getDimensionPixelSize(R.dimen.indicator_size);
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.width = imgSize;
            params.height = imgSize;
            if (i == 0) {
                imageView.setBackgroundResource(img1);
            } else {
                imageView.setBackgroundResource(img2);
            }
            dotLayout.addView(imageView, params);
            dotViewLists.add(imageView);
        }
    }

    public void switchTab(int position) {
        for (int i = 0; i < size; i++) {
            // Modulo wraps positions past the count: with 3 dots, position 7 highlights dot 1. A
            // negative position gives a negative remainder, so no dot gets img1; with size 0 the
            // loop never runs and the modulo is never evaluated.
            if (position % size == i) {
                dotViewLists.get(i).setBackgroundResource(img1);
            } else {
                dotViewLists.get(i).setBackgroundResource(img2);
            }
        }
    }

}
