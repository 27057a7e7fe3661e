/*
 * Shows an info dialog with a title, a plain or spanned message, and either two buttons or one,
 * set up through the nested Builder and reported through OnClickBtnListener. Builder collects the
 * values, build() rejects a dialog with no button text, and the private constructor copies them
 * into fields. onCreate looks up the views and then calls initData to fill them, so the fields
 * must be set before the dialog is first shown. Every click goes through one onClick, which maps
 * the view id to a listener callback and dismisses after button clicks.
 */
package com.velletra.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.velletra.mobile.R;

import welriro.rio.core.U;

public class CommonInfoDialog extends Dialog implements View.OnClickListener {
    private TextView infoView;
    private TextView titleView;
    private Button leftButton;
    private Button rightButton;
    private TextView single_btn;
    private View double_layout;
    private View single_layout;
    private Context context;
    /**
     * Drives both setCancelable and setCanceledOnTouchOutside, so the back key and outside touches
     * either both close the dialog or neither does.
     */
    private boolean cancelable;
    private String info;
    private Spannable infoSpanned;
    private String title;
    private String leftBtnText;
    private String rightBtnText;
    private OnClickBtnListener listener;

    private CommonInfoDialog(Context context) {
        super(context, R.style.CommonAlertDialogTheme);
    }

    /**
     * Runs the theme-setting constructor first, then copies every Builder value; later Builder
     * changes do not reach this dialog.
     */
    private CommonInfoDialog(Builder builder) {
        this(builder.mContext);
        context = builder.mContext;
        leftBtnText = builder.mLeftTxt;
        info = builder.mMessage;
        infoSpanned = builder.mMessageSpan;
        title = builder.mTitle;
        rightBtnText = builder.mRightText;
        listener = builder.onClickBtnListener;
        cancelable = builder.mCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getWindow() != null) {
            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window pass through to windows
            // behind it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_startup_layout);
        titleView = (TextView) findViewById(R.id.tv_title);
        infoView = (TextView) findViewById(R.id.tv_info);
        // Only takes effect until initData runs at the end of onCreate, which swaps in
        // LinkMovementMethod.
        infoView.setMovementMethod(ScrollingMovementMethod.getInstance());
        infoView.setOnClickListener(this);
        leftButton = (Button) findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.btn_right);
        rightButton.setOnClickListener(this);
        double_layout = findViewById(R.id.double_layout);
        single_btn = findViewById(R.id.single_btn);
        single_btn.setOnClickListener(this);
        single_layout = findViewById(R.id.single_layout);
        setCancelable(cancelable);    //灭活是否可点击返回键去退出对话框
        setCanceledOnTouchOutside(cancelable);  //点击别的地方是否退出对话框
        initData();
    }

    @Override
    public void onClick(final View v) {
        // With no listener every click returns here, so the buttons do not dismiss the dialog
        // either.
        if (v == null || listener == null) {
            return;
        }
        if (v.getId() == R.id.btn_left) {
            listener.onLeftClick();
            dismiss();
        } else if (v.getId() == R.id.btn_right) {
            listener.onRightClick();
            dismiss();
        } else if (v.getId() == R.id.tv_info) {
            // Tapping the message only notifies the listener; the dialog stays open.
            listener.onInfoClick();
        } else if (v.getId() == R.id.single_btn) {
            // The single button reports as the left button when leftBtnText passes U.notNull,
            // otherwise as the right; initData picks its label in the same order, so label and
            // callback match.
            if (U.notNull(leftBtnText)) {
                listener.onLeftClick();
            } else if (U.notNull(rightBtnText)) {
                listener.onRightClick();
            }
            dismiss();
        }
    }

    /**
     * Fills the views looked up in onCreate, so it must run after them.
     */
    private void initData() {
        titleView.setText(title);
        // A spanned message takes priority; info is shown only when no span was given.
        if (infoSpanned != null) {
            infoView.setText(infoSpanned);
        } else {
            infoView.setText(info);
        }
        infoView.setMovementMethod(LinkMovementMethod.getInstance());
        // Both texts present gives the two-button row. Otherwise the single button is used, with
        // the left text preferred, e.g. only rightBtnText "OK" gives one button labelled OK that
        // calls onRightClick.
        if (U.notNull(leftBtnText) && U.notNull(rightBtnText)) {
            leftButton.setText(leftBtnText);
            rightButton.setText(rightBtnText);
            single_layout.setVisibility(View.GONE);
            double_layout.setVisibility(View.VISIBLE);
        } else {
            if (U.notNull(leftBtnText)) {
                single_btn.setText(leftBtnText);
            } else if (U.notNull(rightBtnText)) {
                single_btn.setText(rightBtnText);
            }
            double_layout.setVisibility(View.GONE);
            single_layout.setVisibility(View.VISIBLE);
        }
    }

    public interface OnClickBtnListener {

        void onLeftClick();

        void onRightClick();

        void onInfoClick();
    }

    public static class Builder {

        private Context mContext;

        private String mTitle;
        private String mMessage;
        private Spannable mMessageSpan;
        private String mLeftTxt;
        private String mRightText;
        /**
         * Starts as true, so a dialog built without calling setCancelable can be dismissed by the
         * back key and by outside touches.
         */
        private boolean mCancelable = true;//是否灭活 点击其他地方可以退出
        private OnClickBtnListener onClickBtnListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String msg) {
            mMessage = msg;
            return this;
        }

        public Builder setMessage(int msgId) {
            return setMessage(mContext.getString(msgId));
        }

        public Builder setMessageWithSpan(SpannableString span){
            mMessageSpan = span;
            return this;
        }

        public Builder setTitle(int msgId) {
            return setTitle(mContext.getString(msgId));
        }

        public Builder setTitle(String msg) {
            mTitle = msg;
            return this;
        }

        public Builder setLeftTxt(String leftTxt) {
            mLeftTxt = leftTxt;
            return this;
        }

        public Builder setRightText(String rightText) {
            mRightText = rightText;
            return this;
        }

        public Builder setOnClickBtnListener(OnClickBtnListener listener) {
            onClickBtnListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public CommonInfoDialog build() {
            // TextUtils.isEmpty treats null and "" alike, so at least one of the two texts must be
            // non-empty. For example, left null and right "" throws.
            if (TextUtils.isEmpty(mRightText) && TextUtils.isEmpty(mLeftTxt)) {
                throw new IllegalArgumentException("Neither positive and negative button should be empty!");
            }
            return new CommonInfoDialog(this);
        }
    }


}
