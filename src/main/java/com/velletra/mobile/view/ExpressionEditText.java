/*
 * An AppCompatEditText that adds nothing beyond the two-argument constructor the layout inflater
 * calls.
 */
package com.velletra.mobile.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search bar's text field.
 */
public class ExpressionEditText extends AppCompatEditText {

    public ExpressionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
