/*
 * Shows a full-screen dialog with an advert image taken from a CustomAdvertBean, a close label and
 * a tappable background. The constructor inflates and wires the views, then binds the bean. It
 * loads the picture when one is present. If show_time_sec is positive, it starts a one-second
 * CountDownTimer that writes the remaining seconds into the close label and dismisses the dialog
 * when it ends. Tapping the image passes bean.app_protocol to ProtocolHandleHelper and then
 * dismisses. Tapping the close label or the parent layout only dismisses.
 */
package com.velletra.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.StartupAdvertResult;
import com.velletra.mobile.utils.LogUtils;
import com.velletra.mobile.utils.ProtocolHandleHelper;
import com.velletra.mobile.utils.Utils;

public class AdOperationDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private ImageView mDialogImage;
    private TextView mDialogClose;
    StartupAdvertResult.CustomAdvertBean bean;
    private View parent_layout;

    /**
     * Builds a dialog for the bean and shows it at once; the instance is not returned, so the
     * caller cannot dismiss it later.
     */
    public static void showDialog(final Context context, StartupAdvertResult.CustomAdvertBean bean) {
        new AdOperationDialog(context, bean).show();
    }

    public AdOperationDialog(Context context, StartupAdvertResult.CustomAdvertBean bean) {
        this.mContext = context;
        this.bean = bean;
        initViews();
        bindViewData();
    }

    private void initViews() {
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.ad_operation_dialog, null);
        mDialog = new Dialog(mContext, R.style.dialog);
        Window dialogWindow = mDialog.getWindow();
        // Clears the decor view padding so the MATCH_PARENT size set below fills the window edge
        // to edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(dialogView);
        mDialogImage = (ImageView) dialogView.findViewById(R.id.dialog_image);
        mDialogClose = (TextView) dialogView.findViewById(R.id.dialog_close);
        parent_layout = dialogView.findViewById(R.id.parent_layout);
        mDialogClose.setOnClickListener(this);
        mDialogImage.setOnClickListener(this);
        parent_layout.setOnClickListener(this);
    }

    private void bindViewData() {
        if (Utils.notNull(bean.pic)) {
            T.setImage(mDialogImage, bean.pic );
        }
        // Example: show_time_sec 5 gives a 5000 ms countdown. Zero or a negative value skips the
        // timer, so the label shows the plain skip text and the dialog stays open until tapped.
        if (bean.show_time_sec > 0) {
            startCountDown(bean.show_time_sec * 1000);
        } else {
            mDialogClose.setText("跳过");
        }
    }

    private void startCountDown(long millisInFuture) {
        // Cancels any earlier timer so only one countdown ever updates the label.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 4600 ms remaining shows 4.
                mDialogClose.setText("跳过("+millisUntilFinished / 1000 +")");
            }
            @Override
            public void onFinish() {
                mDialogClose.setText("跳过");
                dismiss();
            }
        };
        countDownTimer.start();
    }
    private CountDownTimer countDownTimer;


    public void show() {
        try {
            if (Utils.notNull(mDialog) && !mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            LogUtils.e(getClass(), e);
        }
    }

    public void dismiss() {
        try {
            // Cancelling stops further onTick updates when the dialog is closed before the count
            // ends, for example by a tap.
            if (Utils.notNull(countDownTimer)) {
                countDownTimer.cancel();
            }
            if (Utils.notNull(mDialog) && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.e(getClass(), e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_image:
                ProtocolHandleHelper.getInstance().handleUrl(mContext, bean.app_protocol );
                dismiss();
                break;
            case R.id.dialog_close:
            case R.id.parent_layout:
                dismiss();
                break;
        }
    }
}
