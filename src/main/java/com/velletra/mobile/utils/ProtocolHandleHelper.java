/*
 * Turns a velletra-protocol link into a screen launch. handleUrl uses the host of the link as the
 * name of the target screen and reads ids from the query. getUrlHostPage swaps the scheme for http
 * so java.net.URL can parse the host. getPseudoProtocolUrlParam splits the text after '?' into a
 * map of decoded values. A link whose host is not listed, or cannot be parsed, starts nothing; the
 * shared instance keeps no state, so the two static parsers work without it.
 */
package com.velletra.mobile.utils;

import android.content.Context;
import android.text.TextUtils;

import com.velletra.mobile.activity.ClassifyActivity;
import com.velletra.mobile.activity.CouponCenterActivity;
import com.velletra.mobile.activity.CouponDetailActivity;
import com.velletra.mobile.activity.CustomPageActivity;
import com.velletra.mobile.activity.ProductDetailActivity;
import com.velletra.mobile.activity.StoreActivity;
import com.velletra.mobile.activity.WXLoginActivity;
import com.velletra.mobile.client.T;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import welriro.rio.core.U;

/**
 * Routes "velletra-protocol" links to app screens: the URL host picks the screen and the query
 * parameters supply its ids.
 */
public class ProtocolHandleHelper {

    private static final String TAG = "ProtocolHandleHelper";
    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance; the lock
     * is taken only while INSTANCE is still null.
     */
    private static volatile ProtocolHandleHelper INSTANCE;

    public static ProtocolHandleHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (ProtocolHandleHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProtocolHandleHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 处理teemall-protocol协议地址
     */
    public void handleUrl(Context context, String url) {
        // Only strings starting with the scheme are handled; null, empty or any other string is
        // ignored.
        if (!TextUtils.isEmpty(url) && url.startsWith("velletra-protocol")) {
            Map<String, String> param = getPseudoProtocolUrlParam(url);
            String urlHost = getUrlHostPage(url);

            // A null host means the rewritten URL could not be parsed, so no screen opens.
            if (TextUtils.isEmpty(urlHost) || TextUtils.isEmpty(url)) {
                return;
            }

            // Hosts are matched case-sensitively; a host with no case here falls through and
            // nothing starts.
            switch (urlHost) {
                case "agentMain": // 代理商的全部店铺
                    if (Utils.notNull(param)) {
                        String aid = param.get("AID");
                    }
                    break;
                case "storeMain": // 某一个代理商的某一个店铺//此处aid是可选参数  可为空
                    if (Utils.notNull(param)) {
                        String aid = param.get("AID");
                        String sid = param.get("SID");
                        StoreActivity.start(context, sid, null);
                    }
                    break;
                case "productDetail": // 商品详情//此处aid是可选参数  可为空
                    if (Utils.notNull(param)) {
                        String aid = param.get("AID");
                        String id = param.get("id");
                        ProductDetailActivity.start(context, U.toInt(id));
                    }
                    break;
                case "couponDetail":
                    // The coupon screen opens only when T.isLogin() returns true; otherwise
                    // WXLoginActivity starts and the id is not used.
                    if (T.isLogin()) {
                        if (Utils.notNull(param)) {
                            String id = param.get("id");
                            String type = param.get("type");
                            CouponDetailActivity.start(context, U.toInt(id));
                        }
                    } else {
                        WXLoginActivity.start(context);
                    }
                    break;
                case"customPage":
                    if (Utils.notNull(param)){
                        String id = param.get("id");
                        CustomPageActivity.start(context,id);
                    }
                    break;
                // cates and couponCenter read no parameters, so they open even when the link has
                // no query.
                case "cates":
                    ClassifyActivity.start(context);
                    break;
                case "couponCenter":
                    CouponCenterActivity.start(context);
                    break;

            }
        }
    }

    /**
     * Keys are kept as written and values are URL-decoded as UTF-8; a later duplicate key replaces
     * the earlier one. The returned map may be empty but is never null.
     */
    public static Map<String, String> getPseudoProtocolUrlParam(String pseudoProtocolUrl) {
        Map<String, String> mapPseudoProtocolRequest = new HashMap<>();
        String strPseudoProtocolParam;

        if (pseudoProtocolUrl.contains("?")) {
            strPseudoProtocolParam = getUrlParamPage(pseudoProtocolUrl);
        } else {
            strPseudoProtocolParam = pseudoProtocolUrl;
        }

        // getUrlParamPage returns null for a link ending in '?', which lands here and gives an
        // empty map.
        if (TextUtils.isEmpty(strPseudoProtocolParam)) {
            return mapPseudoProtocolRequest;
        }

        try {
            if (strPseudoProtocolParam.contains("&")) {
                String[] arrPseudoProtocolSplit = strPseudoProtocolParam.split("&");
                for (String strSplit : arrPseudoProtocolSplit) {
                    // Only the text between the first and second '=' is kept as the value, so
                    // a=b=c stores a -> b.
                    String[] arrSplitEqual = strSplit.split("=");
                    //解析出键值
                    if (arrSplitEqual.length > 1) {
                        //正确解析
                        mapPseudoProtocolRequest.put(arrSplitEqual[0], URLDecoder.decode(arrSplitEqual[1], "utf-8"));
                    } else {
                        // Empty pieces from && or a leading & split to one empty string and are
                        // skipped; a bare key such as flag is stored with an empty value.
                        if (!TextUtils.isEmpty(arrSplitEqual[0])) {
                            //只有参数没有值，值为空
                            mapPseudoProtocolRequest.put(arrSplitEqual[0], "");
                        }
                    }
                }
            } else {
                // A query holding a single pair goes through the same key and value rules as one
                // piece of the loop above.
                String[] arrSplitEqual = strPseudoProtocolParam.split("=");
                //解析出键值
                if (arrSplitEqual.length > 1) {
                    //正确解析
                    mapPseudoProtocolRequest.put(arrSplitEqual[0], URLDecoder.decode(arrSplitEqual[1], "utf-8"));
                } else {
                    if (!TextUtils.isEmpty(arrSplitEqual[0])) {
                        //只有参数没有值，值为空
                        mapPseudoProtocolRequest.put(arrSplitEqual[0], "");
                    }
                }
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed percent escape makes URLDecoder throw IllegalArgumentException; pairs
            // stored before it stay in the returned map and the rest are dropped.
            LogUtils.e(TAG, e.toString());
        }

        return mapPseudoProtocolRequest;
    }


    /**
     * Returns the text between the first and second '?', so x?a=1?b=2 gives a=1; when nothing
     * follows the '?', split yields one element and null is returned.
     */
    public static String getUrlParamPage(String pseudoProtocolUrl) {
        String strAllParam = null;

        // split takes a regex, so '?' sits in a character class to be matched literally.
        String[] arrSplit = pseudoProtocolUrl.trim().split("[?]");
        if (arrSplit.length > 1) {
            if (arrSplit[1] != null) {
                strAllParam = arrSplit[1];
            }
        }
        return strAllParam;
    }

    /**
     * 获取URL主机名＋页面
     */
    private String getUrlHostPage(String pseudoProtocolUrl) {
        String strAllParam = pseudoProtocolUrl.replaceAll("velletra-protocol://", "http://");

        URL url;
        String host = null;
        try {
            url = new URL(strAllParam);
            host = url.getHost();
        } catch (MalformedURLException e) {
            // On failure host stays null, which makes handleUrl return without starting anything.
            LogUtils.e(TAG, e.toString());
        }

        return host;
    }

}
