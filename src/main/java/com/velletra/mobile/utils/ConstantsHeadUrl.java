/*
 * Holds a custom-scheme prefix, an http prefix and bare page keys for in-app routing links. The
 * page keys carry no scheme of their own, so a full route needs one of the prefixes joined in
 * front.
 */
package com.velletra.mobile.utils;

/*
  * 
  * Teemall好店: Url路由-头部格式
  *
  */
public class ConstantsHeadUrl {

    public static final String HEAD_WAT = "velletra-protocol://";//路由url头
    public static final String HEAD_HTTP = "http://";//http头

    public static final String AGENT_MAIN = "agentMain";//门店

    public static final String STORE_MAIN = "storeMain";//精品匠主页
    public static final String CUSTOM_PAGE = "customPage";//选货师-自定义大促页面

    public static final String CATES_PAGE = "cates";//选货师-大类页面

    public static final String PRODUCT_DETAIL = "productDetail";//商品详情
    public static final String COUPONC_ENTER = "couponCenter";//领券中心

    public static final String COUPON_DETAIL = "couponDetail";//优惠券详情

}
