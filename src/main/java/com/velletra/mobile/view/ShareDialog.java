/*
 * Shows an image from a url in a dialog and lets the user save the rendered image to storage or
 * share it. The constructor inflates the layout, sizes the image and starts loading the url, so
 * showDialog or show only needs to display the dialog. Both buttons first turn whatever the
 * ImageView currently shows into a bitmap, then act on it.
 */
package com.velletra.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.utils.ShareUtils;
import com.velletra.mobile.utils.LogUtils;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.utils.WxShareUtils;

import java.io.File;

import welriro.rio.core.BaseApplication;
import welriro.rio.helper.ToastHelper;

public class ShareDialog implements View.OnClickListener {
    private Context mContext;
    private ImageView mDialogImage;
    private Dialog mDialog;
    public String url;
    private View save;
    private View share;
    private View parent_layout;
    /**
     * Builds and shows the dialog in one call; the instance is not returned, so the caller cannot
     * dismiss it later.
     */
    public static void showDialog(Context mContext, String url) {

        ShareDialog alertDialog = new ShareDialog(mContext, url);
        alertDialog.show();
    }

    public ShareDialog(Context context, String url) {

        this.mContext = context;
        this.url = url;
        initViews();

    }

    private void initViews() {

        // Inflated with a null parent, so the root's layout params come from the dialog window it
        // is set into.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null);

        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.getWindow().setContentView(dialogView);
        mDialogImage = (ImageView) dialogView.findViewById(R.id.dialog_image);
        save = dialogView.findViewById(R.id.save);
        parent_layout = dialogView.findViewById(R.id.parent_layout);
        save.setOnClickListener(this);
        share = dialogView.findViewById(R.id.share);
        share.setOnClickListener(this);

        int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.app_content_padding_20);
        // Width is the screen width minus the padding on each side, and height keeps an 800:600
        // ratio in integer math: a 1080 px screen with a 40 px margin gives 1000 x 1333.
        int content_w = BaseApplication.getScreenWidth() - margin * 2;
        int content_h = content_w * 800 / 600;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(content_w, content_h);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        mDialogImage.setLayoutParams(lp);

        // Loading starts here, before show; a click before it finishes captures whatever the view
        // holds at that moment.
        T.setImage(mDialogImage, url);

    }

    public void show() {
        try {
            // show and dismiss both catch and log any exception instead of letting it propagate.
            if (Utils.notNull(mDialog)) {
                if (!mDialog.isShowing())
                    mDialog.show();
            }

        } catch (Exception e) {
            LogUtils.e(getClass(), e);
        }
    }

    public void dismiss() {

        try {
            if (Utils.notNull(mDialog)) {
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }

        } catch (Exception e) {
            LogUtils.e(getClass(), e);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The bitmap is taken on every click, before the id is checked.
        Bitmap bitmap = ShareUtils.getViewBitmap(mContext, mDialogImage);
        if (i == R.id.save) {
            // A null path counts as failure; that toast says the save failed or the image was
            // already saved.
            String local_path = Utils.downloadBonusPic(mContext, bitmap, url);
            if (Utils.notNull(local_path)) {
                ToastHelper.show("图片下载成功");

                Uri localUri = Uri.fromFile(new File(local_path));
                // The media scanner broadcast makes the saved file visible to gallery apps.
                Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                mContext.sendBroadcast(localIntent);
            } else {
                ToastHelper.show("图片下载失败或已下载");
            }
        } else if (i == R.id.share) {
            // Shares using the app id from DataCenter and then closes the dialog; saving leaves it
            // open.
            WxShareUtils.shareImage(bitmap, mContext, DataCenter.getAppId());
            dismiss();
        }

    }
}
