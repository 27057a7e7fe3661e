package com.velletra.mobile.view.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Feeds a WheelView one text row per item: subclasses give the count and each item's text, rows
 * are TextViews in the adapter's text colour.
 */
public abstract class AbstractWheelTextAdapter {
    public static final int DEFAULT_TEXT_COLOR = Color.DKGRAY;

    protected Context context;
    private int textColor;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
        setTextColor(DEFAULT_TEXT_COLOR);
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The row for index, reusing convertView when given; an index outside the items gives an
     * empty row.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(0, padding, 0, padding);
            row.setSingleLine();
        }
        row.setTextColor(textColor);
        row.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        return row;
    }
}
