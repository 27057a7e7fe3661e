package com.velletra.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import welriro.rio.helper.ToastHelper;

/**
 * Shares through the WeChat SDK. When the SDK reports WeChat missing, the user is told so.
 */
public class WxShareUtils {

    /**
     * Sends the bitmap as an image message to a WeChat chat, with a small copy as its thumbnail.
     */
    public static void shareImage(Bitmap bitmap, Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        if (!api.isWXAppInstalled()) {
            ToastHelper.show("您还未安装微信客户端");
            return;
        }
        api.registerApp(appId);
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 160, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
