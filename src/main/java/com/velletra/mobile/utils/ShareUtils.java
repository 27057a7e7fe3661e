/*
 * Shares images, text and mini-program cards to the WEIXIN and WEIXIN_CIRCLE platforms through
 * Umeng's ShareAction, and saves a snapshot of a View to the device gallery. Image shares come in
 * two overloads, one taking an image address and one a Bitmap. Each overload builds a UMImage,
 * sets a thumbnail and PNG output, and hands the caller's listener to ShareAction for the share
 * result. getViewBitmap renders a View into a Bitmap, and saveBitmap passes that bitmap to
 * MediaStore and reports the outcome with a toast.
 */
package com.velletra.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.velletra.mobile.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.File;

public class ShareUtils {
    /**
     * Passed to UMMin.setUserName in shareWXMin to name the mini program the card opens.
     */
    public static final String minp_id = "YOUR_MINIPROGRAM_ID";

    /**
     * The shared image is loaded from image_url, while its thumbnail comes from the app's
     * icon_logo drawable.
     */
    public static void shareCircleFriends(Activity context, String image_url, UMShareListener shareListener) {
        UMImage image = new UMImage(context, image_url);//网络图片
        UMImage thumb = new UMImage(context, R.drawable.icon_logo);
        image.setThumb(thumb);
        //压缩格式设置 设置图片压缩截图比例
        image.compressStyle = UMImage.CompressStyle.SCALE;
        //设置质量压缩截图比例
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        // compressStyle ends as QUALITY because that assignment replaces SCALE two lines above;
        // PNG is the output format.
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)//回调监听器
                .withMedia(image)
                .share();
    }

    /**
     * Same steps as the String shareCircleFriends, but the target platform is WEIXIN instead of
     * WEIXIN_CIRCLE.
     */
    public static void shareWX(Activity context, String image_url, UMShareListener shareListener) {
        UMImage image = new UMImage(context, image_url);//网络图片
        UMImage thumb = new UMImage(context, R.drawable.icon_logo);
        image.setThumb(thumb);
        //压缩格式设置 设置图片压缩截图比例
        image.compressStyle = UMImage.CompressStyle.SCALE;
        //设置质量压缩截图比例
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)//回调监听器
                .withMedia(image)
                .share();
    }

    /**
     * Sends plain text only, with no image or thumbnail.
     */
    public static void shareWXText(Activity context, String content, UMShareListener shareListener) {
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)//回调监听器
                .withText(content)
                .share();
    }

    /**
     * The bitmap also serves as its own thumbnail, unlike the String overload, which uses
     * icon_logo.
     */
    public static void shareCircleFriends(Activity context, Bitmap image_url, UMShareListener shareListener) {
        UMImage image = new UMImage(context, image_url);
        UMImage thumb = new UMImage(context, image_url);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        // As in the other overloads, QUALITY replaces SCALE, so only QUALITY is in effect.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)//回调监听器
                .withMedia(image)
                .share();
    }

    /**
     * Bitmap version of shareWX; the same bitmap supplies both the image and its thumbnail.
     */
    public static void shareWX(Activity context, Bitmap image_url, UMShareListener shareListener) {
        UMImage image = new UMImage(context, image_url);
        UMImage thumb = new UMImage(context,image_url);
        image.setThumb(thumb);
        //压缩格式设置 设置图片压缩截图比例
        image.compressStyle = UMImage.CompressStyle.SCALE;
        //设置质量压缩截图比例
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)//回调监听器
                .withMedia(image)
                .share();
    }


    /**
     * page is given to the UMMin constructor and to setPath, the image at image_url becomes the
     * card thumbnail and title its caption.
     */
    public static void shareWXMin(Activity context, String title, String page, String image_url, UMShareListener shareListener) {
        UMImage image = new UMImage(context, image_url);
        UMMin umMin = new UMMin(page);
        umMin.setThumb(image);
        umMin.setTitle(title);
        umMin.setPath(page);
        umMin.setUserName(minp_id);
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Returns null for a null view; otherwise a new Bitmap sized to the view's measured width and
     * height.
     */
    public static Bitmap getViewBitmap(Context context, View view){
        if(view == null){
            return null;
        }
        // The cache is enabled and built so getDrawingCache below has content; it is disabled and
        // destroyed after the copy to release its memory.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // From HONEYCOMB on, the view is measured at exactly its current size and laid out at its
        // current position, so the snapshot matches the screen; earlier levels lack getX and getY,
        // so the view is measured without limits and placed at the origin.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int)view.getX(),(int) view.getY(),
                    (int)view.getX()+view.getMeasuredWidth(),
                    (int)view.getY()+view.getMeasuredHeight());
        }else{
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Copies the top-left region of the cache at the measured size; a measured width or height
        // of zero makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(),0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;

    }

    /**
     * Snapshots view and inserts it into the MediaStore images with a title ending in the current
     * time in milliseconds.
     */
    public static void saveBitmap(Context context,View view) {
        Bitmap bitmap = getViewBitmap(context,view);
        /**保存图片到本地*/
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "***"+System.currentTimeMillis(), "分享图片");
        // insertImage returns null when the insert fails; a failure toast is shown and no scan
        // broadcast is sent.
        if (url == null) {
            Utils.showToast(context,"保存失败");
            return;
        }
        //通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File("/sdcard/velletra/image.jpg"))));
        Utils.showToast(context,"保存成功");
    }

}
