/*
 * Shows an alert dialog whose body is either a caller-supplied view or a text message, with a
 * negative (left) button, a positive (right) button, or both, built through the nested Builder.
 * Builder holds the values, build() requires at least one button text, and the private constructor
 * copies them in. onCreate then inflates the layout, picks what the body and the buttons show, and
 * wires both buttons to onClick. A button click goes to the matching
 * DialogInterface.OnClickListener with BUTTON_NEGATIVE or BUTTON_POSITIVE, or dismisses the dialog
 * when no listener was given.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velletra.mobile.R;

public class ComnmAlertDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String mTitle;
    private String mMessage;
    private String mLeftTxt;
    private OnClickListener mLeftListener;
    private String mRightText;
    private OnClickListener mRightListener;


    TextView mMsgTv;
    View mLeftBtn;
    Button mRightBtn;
    View mRootView;
    /**
     * Container that receives the Builder's custom view; it stays null until onCreate has run.
     */
    LinearLayout mPrarentView;
    View mContentView;

    private boolean mCancelable;

    public ComnmAlertDialog(Context context) {
        super(context, R.style.CommonAlertDialogTheme);
    }

    /**
     * Returns the container, not the view given to the Builder, and gives null if called before
     * onCreate.
     */
    public View getContentView() {
        return mPrarentView;
    }

    /**
     * Chains to the public constructor for the theme, then copies each Builder value.
     */
    private ComnmAlertDialog(Builder builder) {
        this(builder.mContext);
        mContext = builder.mContext;
        mLeftTxt = builder.mLeftTxt;
        mLeftListener = builder.mLeftListener;
        mMessage = builder.mMessage;
        mTitle = builder.mTitle;
        mRightText = builder.mRightText;
        mRightListener = builder.mRightListener;
        mCancelable = builder.mCancelable;
        mContentView = builder.mView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_alert);
        mMsgTv = findViewById(R.id.content_tv);
        mLeftBtn = findViewById(R.id.left_btn);
        mRightBtn = findViewById(R.id.right_btn);
        mRootView = findViewById(android.R.id.content);
        mPrarentView = findViewById(R.id.content_view);
        // A custom view replaces the message entirely. For example, a Builder with both
        // setContentView and setMessage shows only the view and hides content_tv.
        if (mContentView != null) {
            mPrarentView.addView(mContentView);
            mPrarentView.setVisibility(View.VISIBLE);
            mMsgTv.setVisibility(View.GONE);
        } else {
            mPrarentView.setVisibility(View.GONE);
            mMsgTv.setVisibility(View.VISIBLE);
            mMsgTv.setText(mMessage);
        }
        setCancelable(mCancelable);    //灭活是否可点击返回键去退出对话框
        // Outside touches always cancel, whatever mCancelable holds; the flag only governs the
        // back key here and in onKeyDown.
        setCanceledOnTouchOutside(true);  //点击别的地方是否退出对话框
        //利用setVisibility()方法切换按钮
        if (TextUtils.isEmpty(mLeftTxt)) {
            // An empty or null left text means only the right button is shown.
            mLeftBtn.setVisibility(View.GONE);
            mRightBtn.setVisibility(View.VISIBLE);
            mRightBtn.setText(mRightText);
        } else if (TextUtils.isEmpty(mRightText)) {
            // Reached only when the left text is non-empty and the right text is empty, so only
            // the left button is shown.
            mRightBtn.setVisibility(View.GONE);
            mLeftBtn.setVisibility(View.VISIBLE);
            mRightBtn.setText(mRightText);
        } else {
            // Both texts are non-empty, so both buttons are visible.
            mLeftBtn.setVisibility(View.VISIBLE);
            mRightBtn.setVisibility(View.VISIBLE);
            mRightBtn.setText(mRightText);
        }
        // Both listeners are attached even to a hidden button; a GONE view receives no clicks, so
        // this is harmless.
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.left_btn == v.getId()) {
            // When a listener is set, the dialog is not dismissed here; the listener has to call
            // dismiss itself if it wants the dialog closed.
            if (mLeftListener != null) {
                mLeftListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismiss();
            }

        } else if (R.id.right_btn == v.getId()) {
            // Same rule as the left button: a listener takes over closing, and without one the
            // click simply dismisses.
            if (mRightListener != null) {
                mRightListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consuming the back key's ACTION_DOWN when the dialog is not cancelable keeps the back
        // key from closing it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //当前按键是回退键，并且是按下操作
            if (!mCancelable) {
                return true; //按键被截获
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    public static class Builder {

        private Context mContext;

        private String mTitle;
        private String mMessage;
        private String mLeftTxt;
        private OnClickListener mLeftListener;
        private String mRightText;
        private OnClickListener mRightListener;
        private View mView;

        /**
         * Defaults to true, so the back key closes the dialog unless the caller turns it off.
         */
        private boolean mCancelable = true;//是否灭活 点击其他地方可以退出

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(View view){
            mView = view;
            return this;
        }


        public Builder setMessage(String msg) {
            mMessage = msg;
            return this;
        }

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

        /**
         * Negative maps to the left button and is reported as BUTTON_NEGATIVE; positive maps to
         * the right button and BUTTON_POSITIVE.
         */
        public Builder setNegativeButton(String leftTxt, OnClickListener listener) {
            mLeftTxt = leftTxt;
            mLeftListener = listener;
            return this;
        }

        public Builder setPositiveButton(String rightText, OnClickListener listener) {
            mRightListener = listener;
            mRightText = rightText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Resource ids are resolved to strings immediately through the Builder's context.
         */
        public Builder setNegativeButton(int leftTxtId, OnClickListener listener) {
            return setNegativeButton(mContext.getString(leftTxtId), listener);
        }

        public Builder setPositiveButton(int rightTextId, OnClickListener listener) {
            return setPositiveButton(mContext.getString(rightTextId), listener);
        }

        public ComnmAlertDialog build() {
            // Both texts empty or null throws. A dialog with only setNegativeButton("Cancel",
            // null) passes and shows a single left button that just dismisses.
            if (TextUtils.isEmpty(mRightText) && TextUtils.isEmpty(mLeftTxt)) {
                throw new IllegalArgumentException("Neither positive and negative button should be empty!");
            }
            return new ComnmAlertDialog(this);
        }
    }
}
