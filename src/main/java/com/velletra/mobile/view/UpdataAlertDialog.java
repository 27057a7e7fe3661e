/*
 * A one- or two-button alert built through its Builder, which copies the message, button texts,
 * listeners and cancelability into the dialog. onCreate reads those copies to decide which buttons
 * show. Clicks go to the matching DialogInterface listener, or dismiss the dialog when none is
 * set. Cancelability is applied three ways: setCancelable, cancel on touch outside, and an
 * explicit back-key block.
 */
package com.velletra.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velletra.mobile.R;

public class UpdataAlertDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    TextView mMsgTv;

    Button mRightBtn;

    View mLeftBtn;


    private String mTitle;
    private String mMessage;
    private String mLeftTxt;
    private String mRightText;

    private DialogInterface.OnClickListener mLeftListener;
    private DialogInterface.OnClickListener mRightListener;

    private boolean mCancelable;

    /**
     * Sets only the theme; used alone, all fields stay unset, so onCreate hides the left button,
     * shows the right one with no text, and mCancelable is false.
     */
    public UpdataAlertDialog(Context context) {
        super(context, R.style.CommonAlertDialogTheme);
    }

    private UpdataAlertDialog(Builder builder) {
        // Chains to the public constructor for the theme before copying the builder's state.
        this(builder.mContext);

        mContext = builder.mContext;
        mLeftTxt = builder.mLeftTxt;
        mLeftListener = builder.mLeftListener;
        mMessage = builder.mMessage;
        mTitle = builder.mTitle;
        mRightText = builder.mRightText;
        mRightListener = builder.mRightListener;
        mCancelable = builder.mCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's bounds reach the windows behind
        // it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        // requestWindowFeature must run before any content is set, so it precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_alert);

        mMsgTv = (TextView) findViewById(R.id.content_tv);
        mLeftBtn = findViewById(R.id.left_btn);
        mRightBtn = (Button) findViewById(R.id.right_btn);

        mMsgTv.setText(mMessage);
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCancelable);

        // Empty left text shows only the right button, empty right text shows only the left one,
        // and otherwise both show; Builder.build ensures at least one text is non-empty.
        if (TextUtils.isEmpty(mLeftTxt)) {
            mLeftBtn.setVisibility(View.GONE);
            mRightBtn.setVisibility(View.VISIBLE);
            mRightBtn.setText(mRightText);
        } else if (TextUtils.isEmpty(mRightText)) {
            mRightBtn.setVisibility(View.GONE);
            mLeftBtn.setVisibility(View.VISIBLE);
            mRightBtn.setText(mRightText);
        } else {
            mLeftBtn.setVisibility(View.VISIBLE);
            mRightBtn.setVisibility(View.VISIBLE);
            mRightBtn.setText(mRightText);
        }

        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When a listener is set the dialog is not dismissed automatically; the listener receives
        // BUTTON_NEGATIVE or BUTTON_POSITIVE and must dismiss the dialog itself.
        if (R.id.left_btn == v.getId()) {
            if (null != mLeftListener) {
                mLeftListener.onClick(this, BUTTON_NEGATIVE);
            } else {
                dismiss();
            }
        } else if (R.id.right_btn == v.getId()) {
            if (null != mRightListener) {
                mRightListener.onClick(this, BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consumes the back key's down event when the dialog is not cancelable, so back cannot
        // close it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!mCancelable) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class Builder {
        private String mLeftTxt;
        private Context mContext;

        private DialogInterface.OnClickListener mLeftListener;

        private String mRightText;
        private DialogInterface.OnClickListener mRightListener;
        private String mTitle;
        private String mMessage;
        /**
         * Defaults to true, so dialogs stay cancelable unless setCancelable(false) is called.
         */
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String msg) {
            mMessage = msg;
            return this;
        }

        /**
         * The resource-id overloads resolve strings through the builder's context at the time of
         * the call.
         */
        public Builder setMessage(int msgId) {
            return setMessage(mContext.getString(msgId));
        }

        public Builder setTitle(int msgId) {
            return setTitle(mContext.getString(msgId));
        }

        public Builder setTitle(String msg) {
            mTitle = msg;
            return this;
        }

        public Builder setNegativeButton(String leftTxt, DialogInterface.OnClickListener leftListener) {
            mLeftTxt = leftTxt;
            mLeftListener = leftListener;
            return this;
        }

        public Builder setPositiveButton(String rightTxt, DialogInterface.OnClickListener rightListener) {
            mRightListener = rightListener;
            mRightText = rightTxt;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(int txtId, DialogInterface.OnClickListener leftListener) {

            return setNegativeButton(mContext.getString(txtId), leftListener);
        }

        public Builder setPositiveButton(int txtId, DialogInterface.OnClickListener rightListener) {

            return setPositiveButton(mContext.getString(txtId), rightListener);
        }

        public UpdataAlertDialog build() {
            // Throws only when both button texts are null or empty; a single button is enough.
            if (TextUtils.isEmpty(mRightText) && TextUtils.isEmpty(mLeftTxt)) {
                throw new IllegalArgumentException("Neither positive and negative button should be empty!");
            }
            return new UpdataAlertDialog(this);
        }

    }

}
