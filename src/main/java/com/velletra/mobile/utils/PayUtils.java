/*
 * Starts WeChat app payments for orders and coupons. doPay and doCouponPay show a progress dialog,
 * then run a payment presenter asynchronously that supplies the order or coupon id and the app id.
 * On a successful response they hide the dialog and hand the result's attachment to weixinPay,
 * which parses it into prepay fields and sends a PayReq through the WeChat SDK. Each failure path
 * shows the same failure toast.
 */
package com.velletra.mobile.utils;

import android.content.Context;

import com.velletra.mobile.client.T;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.PaymentResult;
import com.velletra.mobile.model.PrepayInfoBean;
import com.velletra.mobile.presenter.CouponPaymentPresenter;
import com.velletra.mobile.presenter.OrderPaymentPresenter;
import com.velletra.mobile.view.LoadingDataView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import welriro.rio.helper.ToastHelper;
import welriro.rio.helper.json.G;

public class PayUtils {
    public static void doPay(final Context context, final String orderId, final String type) {
        // Both onSuccess and onFail hide this dialog, so it closes whether the request succeeds or
        // fails.
        LoadingDataView.getInstance().showProgressDialog(context);
        new OrderPaymentPresenter() {

            @Override
            public String order_id() {
                return orderId;
            }

            @Override
            public String app_id() {
                // The same app id is sent to the server here and used later to register with
                // WeChat in weixinPay.
                return DataCenter.getAppId();
            }

            @Override
            public String type() {
                return type;
            }

            @Override
            public void onSuccess(PaymentResult data) {
                // The presenter's base handling runs first, before the dialog is hidden and the
                // result is checked.
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(context);
                // Payment goes ahead only when T.isSuccess accepts the response and result passes
                // Utils.notNull. A success status with no result still ends in the failure toast.
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    PayUtils.weixinPay(context, data.result.attachment);
                } else {
                    ToastHelper.show("支付失败");
                }
            }

            @Override
            public void onFail(Exception e) {
                LoadingDataView.getInstance().hideProgressDialog(context);
                ToastHelper.show("支付失败");
            }
        }.async();
    }

    /**
     * Same flow as doPay, but the server call is keyed by a coupon id alone and takes no type.
     */
    public static void doCouponPay(final Context context, final String id) {
        LoadingDataView.getInstance().showProgressDialog(context);
        new CouponPaymentPresenter() {

            @Override
            public String app_id() {
                return DataCenter.getAppId();
            }

            @Override
            public String id() {
                return id;
            }

            @Override
            public void onSuccess(PaymentResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(context);
                if (T.isSuccess(data) && Utils.notNull(data.result)) {
                    PayUtils.weixinPay(context, data.result.attachment);
                } else {
                    ToastHelper.show("支付失败");
                }
            }

            @Override
            public void onFail(Exception e) {
                LoadingDataView.getInstance().hideProgressDialog(context);
                ToastHelper.show("支付失败");
            }
        }.async();
    }

    public static void weixinPay(Context context, String attachment) {
        String appid = DataCenter.getAppId();
        // A WeChat API object is created and registered with the app id on every payment.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        api.registerApp(appid);
        PayReq req = new PayReq();
        // attachment is JSON with the prepay fields. When parsing yields null, no request is sent
        // and only the failure toast appears.
        PrepayInfoBean param = G.toObject(attachment, PrepayInfoBean.class);
        if (param != null) {
            req.appId = appid;
            req.prepayId = param.prepayId;
            req.timeStamp = param.timeStamp;
            req.partnerId = param.partnerId;
            // packageValue and signType are fixed, while the sign itself comes from the server.
            // They must match how the server computed that sign or WeChat rejects the request.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = param.nonceStr;
            req.sign = param.sign;
            req.signType = "MD5";
            // The payment outcome is not handled in this method.
            api.sendReq(req);
        } else {
            ToastHelper.show("支付失败");
        }
    }
}
