/*
 * Shows a square image in a plain Dialog with a close control, where the image comes from decoding
 * the string passed in as img_url. The constructor inflates the layout, sizes the image and
 * decodes it at once, so all of that work happens before show is called. show and dismiss check
 * the showing state and log any exception instead of throwing it. Tapping either the image or the
 * close view dismisses the dialog.
 */
package com.velletra.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velletra.mobile.R;
import com.velletra.mobile.utils.Base64Utils;
import com.velletra.mobile.utils.LogUtils;
import com.velletra.mobile.utils.Utils;

import welriro.rio.core.BaseApplication;

public class OperationDialog implements View.OnClickListener {
    private Context mContext;
    private Dialog mDialog;

    private ImageView mDialogImage;
    private View mDialogClose;

    public static final String AD_OPERATION_DIALOG_ID = "new_ad_operation_dialog_id";
    String image_url;
    String target_url;

    public static void showDialog(Context ctx, String img_url, String target_link) {
        OperationDialog dialog = new OperationDialog(ctx, img_url, target_link);
        dialog.show();
    }

    public OperationDialog(Context ctx, String img_url, String target_link) {
        mContext = ctx;
        image_url = img_url;
        target_url = target_link;
        initViews();
        bindViewData();
    }

    private void initViews() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.operation_dialog, null);
        // The inflated view is set as the window content, and the close and image views are looked
        // up from it.
        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.getWindow().setContentView(dialogView);
        mDialogImage = (ImageView) dialogView.findViewById(R.id.dialog_image);
        mDialogClose = dialogView.findViewById(R.id.dialog_close);
        mDialogClose.setOnClickListener(this);
        mDialogImage.setOnClickListener(this);

        //设置大小
        int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.app_content_padding_20);
        // The width is the screen width minus the margin on both sides, and the height equals the
        // width. For example, a 1080 px screen with a 40 px margin gives a 1000 x 1000 image.
        int content_w = BaseApplication.getScreenWidth() - margin * 2;
        int content_h = content_w * 600 / 600;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(content_w, content_h);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mDialogImage.setLayoutParams(lp);

    }

    private void bindViewData() {

        if (Utils.notNull(image_url)) {

            // The string is passed to Base64Utils.stringToBitmap and is not loaded as a link. When
            // the string fails the notNull check, no bitmap is set.
            Bitmap bitmap = Base64Utils.stringToBitmap(image_url);
            mDialogImage.setImageBitmap(bitmap);
        }


    }

    public void show() {
        try {
            // 显示Dialog
            if (Utils.notNull(mDialog) && !mDialog.isShowing()) {
                mDialog.show();

            }
        } catch (Exception e) {
            LogUtils.e(this.getClass(), e);
        }
    }

    public void dismiss() {
        try {
            // 隐藏Dialog
            if (Utils.notNull(mDialog) && mDialog.isShowing()) {
                mDialog.dismiss();

            }
        } catch (Exception e) {
            LogUtils.e(this.getClass(), e);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the close view and the image simply dismiss.
        switch (v.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;

            case R.id.dialog_image:
                dismiss();
                break;

        }
    }
}
