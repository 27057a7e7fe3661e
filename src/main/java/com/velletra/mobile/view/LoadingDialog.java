/*
 * Shows a centred loading dialog with a transparent background, a rotating icon and a message
 * line. It closes itself whenever its window loses focus.
 */
package com.velletra.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.utils.Utils;

public class LoadingDialog extends Dialog {
    @BindView(R.id.text)
    public TextView loadingDialogFlOne;
    @BindView(R.id.icon)
    public RotateImageView rotateImageView;

    private Context mContext;

    public LoadingDialog(Context context,String strMessage) {
        this(context, R.style.CommonAlertDialogStyle,strMessage);
    }

    public LoadingDialog(Context context, int theme,String strMessage) {
        super(context, theme);
        mContext = context;

        setContentView(R.layout.dialog_loading);
        // Binding has to follow setContentView, because the annotated views exist only in the
        // inflated layout.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Both the back key and outside touches close the loading dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A message that fails Utils.notNull falls back to the built-in "data loading" text.
        if (Utils.notNull(strMessage)){
            loadingDialogFlOne.setText(strMessage);
        }else {
            loadingDialogFlOne.setText("数据加载中");
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Any loss of focus, such as another window coming to the front, dismisses the dialog.
        if (!hasFocus) {
            this.dismiss();
        }
    }
}
