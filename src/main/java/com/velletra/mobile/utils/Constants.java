/*
 * Relative server paths, not full URLs, grouped by page. Most sit under
 * /velletra/front/shopping/guide/{ent_id}. A few use other roots such as /front/user, /front/plat,
 * /front/common or /admin. The after-sales paths put after_sales before {ent_id}. Braced segments
 * such as {ent_id}, {id}, {orderId} or {business_code} stay unfilled here, so whatever builds the
 * request must substitute each one, spelled exactly as written, and join the result to a base URL.
 */
package com.velletra.mobile.utils;

/*
  * 
  * Teemall好店: 各个页面api值
  *
  */
public class Constants {

    /**
     * Carousel list for the home page. It needs only {ent_id} filled in.
     */
    public static final String HOME_AD_LIST = "/velletra/front/shopping/guide/{ent_id}/setting/carousel/list";

    public static final String HOME_STORE_LIST = "/velletra/front/shopping/guide/{ent_id}/agent/tma/list";

    /**
     * Store base info takes no store placeholder in the path, so any store identifier must travel
     * outside the path.
     */
    public static final String STORE_DETAIL = "/velletra/front/shopping/guide/{ent_id}/store/base_info";

    /**
     * The constant name is spelled as it stands. Renaming it means updating every reference.
     */
    public static final String CREATE_QROCDE = "/velletra/front/shopping/guide/{ent_id}/common/generate_qrcode";

    /**
     * Returns shops grouped by floor. The next path fetches the same shops grouped by category
     * instead.
     */
    public static final String SHOPS_GROUPBY_FLOOR = "/velletra/front/shopping/guide/{ent_id}/store/shops_groupby_floor";

    public static final String SHOPS_GROUPBY_CATE = "/velletra/front/shopping/guide/{ent_id}/store/shops_groupby_cate";

    public static final String MINE_STORE_LIKE = "/velletra/front/shopping/guide/{ent_id}/ba/user_like/store_list";

    public static final String MINE_PRODUCT_LIKE = "/velletra/front/shopping/guide/{ent_id}/ba/user_like/product_list";
    // 商品搜索之热门标签列表
    public static final String SEARCH_HOT_LIST = "/velletra/front/shopping/guide/{ent_id}/product/label/hot_list";

    public static final String SHOPPING_AD_DETAIL = "/velletra/front/shopping/guide/{ent_id}/ad/get";

    // 商品列表
    public static final String SHOPPING_PRODUCT_LIST = "/velletra/front/shopping/guide/{ent_id}/product_list";

    public static final String SHOPPING_PRODUCT_TAG = "/velletra/front/shopping/guide/{ent_id}/product_tag/list";

    /**
     * Needs two substitutions, {ent_id} and {product_id}. Leaving either unfilled sends the
     * literal braces to the server.
     */
    public static final String PRODUCT_DETAIL = "/velletra/front/shopping/guide/{ent_id}/product/{product_id}";

    public static final String SHOPPING_CUSTOM_BRAND = "/velletra/front/shopping/guide/{ent_id}/cust_page/detail";

    /**
     * Carries an {agent_id} segment besides {ent_id}.
     */
    public static final String SHOPPING_SHORTCUTS = "/velletra/front/shopping/guide/{ent_id}/agent/{agent_id}/shortcuts";

    // 优惠券全量列表
    public static final String COUPON_ALL_LIST = "/velletra/front/shopping/guide/{ent_id}/coupon/all_list";

    /**
     * Differs from MINE_COUPON_DETAIL only in the coupon versus user_coupon segment. Each {id}
     * must therefore come from the matching list.
     */
    public static final String COUPON_DETAIL = "/velletra/front/shopping/guide/{ent_id}/order/coupon/{id}";

    // 我的优惠券列表
    public static final String MINE_COUPON_LIST = "/velletra/front/shopping/guide/{ent_id}/coupon/list";

    public static final String MINE_COUPON_DETAIL = "/velletra/front/shopping/guide/{ent_id}/order/user_coupon/{id}";

    /**
     * The coupon {id} sits in the middle of the path, before the receive action.
     */
    public static final String COUPON_RECEIVE = "/velletra/front/shopping/guide/{ent_id}/coupon/{id}/receive";

    public static final String PURCHASE_LOCK_APP = "/velletra/front/shopping/guide/{ent_id}/coupon/purchase_lock_app";

    public static final String PURCHASE_REFUND = "/velletra/front/shopping/guide/{ent_id}/coupon/purchase_refund";

    public static final String USER_INFO = "/velletra/front/shopping/guide/{ent_id}/customer/{id}";

    /**
     * Uses {user_id}, whereas USER_INFO names its placeholder {id}. A substitution keyed by name
     * must use each spelling.
     */
    public static final String GET_POINTS = "/velletra/front/shopping/guide/{ent_id}/users/{user_id}/points_logs";

    /**
     * This path sits under /front/user, not /velletra/front/shopping/guide. ADDRESSES_DEFALUT and
     * ADDRESSES_DELETE share that prefix, but ADDRESSES_SAVE does not.
     */
    public static final String ADDRESSES_LIST = "/front/user/{ent_id}/users/addresses";

    public static final String ADDRESSES_SAVE = "/velletra/front/shopping/guide/{ent_id}/users/address/save_with_regist";

    /**
     * This and UPLOAD are the only paths here with no {ent_id}. The server base URL is the only
     * thing joined to them.
     */
    public static final String GET_REGIONS = "/admin/sys/common/get_regions";

    /**
     * Three order/tma paths share one prefix: create a snapshot, create the order, and update the
     * snapshot.
     */
    public static final String SETTLEMENT = "/velletra/front/shopping/guide/{ent_id}/order/tma/create_snapshot";
    public static final String CREATE_ORDER = "/velletra/front/shopping/guide/{ent_id}/order/tma/create_order";
    public static final String SETTLEMENT_UPDATE = "/velletra/front/shopping/guide/{ent_id}/order/tma/snapshot/update";

    public static final String ORDER_LIST = "/velletra/front/shopping/guide/{ent_id}/order/tma/list";

    /**
     * The order placeholder is spelled {orderId} here, in ORDER_DETAIL and in CONFIRM_RECEIVE.
     * RETURN_DETAIL_SUMMARY spells it {order_id}.
     */
    public static final String ORDER_CANCEL = "/velletra/front/shopping/guide/{ent_id}/order/cancel/{orderId}";

    public static final String ORDER_DETAIL = "/velletra/front/shopping/guide/{ent_id}/order/tma/{orderId}";

    public static final String ORDER_DO_PAY = "/velletra/front/shopping/guide/{ent_id}/order/do_pay_app";

    /**
     * Has no order placeholder in the path. It ends in a fixed kdniao segment.
     */
    public static final String ORDER_LOGISTICS = "/velletra/front/shopping/guide/{ent_id}/order/deliver_info/kdniao";

    /**
     * The constant name is spelled as it stands. The path shares the /front/user root with
     * ADDRESSES_LIST.
     */
    public static final String ADDRESSES_DEFALUT = "/front/user/{ent_id}/users/address/default/set";

    /**
     * Address deletion puts the address {id} before the delete action.
     */
    public static final String ADDRESSES_DELETE = "/front/user/{ent_id}/users/address/{id}/delete";

    public static final String CONFIRM_RECEIVE = "/velletra/front/shopping/guide/{ent_id}/order/{orderId}/confirm_receive";

    public static final String USER_COMPLETE_INFO_UPDATE = "/velletra/front/shopping/guide/{ent_id}/member/save_or_update";

    public static final String CRM_IDENTITY = "/velletra/front/shopping/guide/{ent_id}/crm_identity";

    /**
     * Lives under /front/plat rather than the shopping guide root.
     */
    public static final String GET_SESSION_ID = "/front/plat/{ent_id}/app/code2session";

    // 视频直播
    public static final String LIVE_COMMMON_LIST = "/velletra/front/shopping/guide/{ent_id}/wx/live/commmon_list";

    /**
     * This and CART_UPDATE both sit under store/. The update path has no cart or item placeholder.
     */
    public static final String CART_LIST = "/velletra/front/shopping/guide/{ent_id}/store/cart_list";

    public static final String CART_UPDATE = "/velletra/front/shopping/guide/{ent_id}/store/cart";
    /**
     * Behaviour logging. GET_BEHAVE_LOG reads customer logs from a distri/ path instead.
     */
    public static final String BEHAVE_LOG = "/velletra/front/shopping/guide/{ent_id}/behave_log";

    public static final String DISTRI_USER_PIC = "/velletra/front/shopping/guide/{ent_id}/ba/store/distri_user_pic";

    public static final String USER_LIKE = "/velletra/front/shopping/guide/{ent_id}/ba/user_like/do_action";

    // 版本更新
    public static final String VERSION_UPDATE = "/velletra/front/shopping/guide/{ent_id}/common/app/version";

    // 提交评论
    public static final String COMMENT_SAVE = "/velletra/front/shopping/guide/{ent_id}/evaluate/save";
    // 商品评论列表
    public static final String ORDER_EVALUATE = "/velletra/front/shopping/guide/{ent_id}/evaluate/product/list";
    // 商品评论数
    public static final String PRODUCT_OVERVIEW = "/velletra/front/shopping/guide/{ent_id}/evaluate/product/overview";
    // /////////////////////////////// 售后 //////////////////////////////////////////
    // 申请售后
    public static final String APPLY_ORDER_RETURN = "/velletra/front/shopping/guide/{ent_id}/order/after_sales/apply";

    /**
     * Unlike APPLY_ORDER_RETURN, which puts order/after_sales after {ent_id}, this path starts
     * with after_sales and also needs a {business_code}.
     */
    public static final String ORDER_RETURN_LIST = "/velletra/front/shopping/guide/after_sales/{ent_id}/apply/{business_code}/list";

    // 售后详情
    public static final String DETAIL_ORDER_RETURN = "/velletra/front/shopping/guide/after_sales/{ent_id}/apply/{business_code}/{apply_id}/detail";

    /**
     * The summary is keyed by {order_id}, while the detail path above is keyed by {apply_id}. Both
     * also need {business_code}.
     */
    public static final String RETURN_DETAIL_SUMMARY = "/velletra/front/shopping/guide/after_sales/{ent_id}/apply/{business_code}/{order_id}/detail_summary";

    // 关闭售后
    public static final String CLOSE_ORDER_RETURN = "/velletra/front/shopping/guide/after_sales/{ent_id}/apply/close";
    // 重新申请售后
    public static final String RESET_APPLY_RETURN = "/velletra/front/shopping/guide/after_sales/{ent_id}/apply/re_apply";
    // 分享海报生成
    public static final String GENE_SHARE_POSTER = "/velletra/front/shopping/guide/{ent_id}/distri/gene_share_poster";
    // 文件上传
    public static final String UPLOAD = "/front/common/upload";

    // 秒杀商品列表
    public static final String SECKILL_PRODUCT_LIST = "/velletra/front/shopping/guide/{ent_id}/seckill_product_list";

    // 秒杀商品标签列表
    public static final String SECKILL_PRODUCT_TAG_LIST = "/velletra/front/shopping/guide/{ent_id}/seckill_product_tag_list";

    /**
     * A distri/ path that takes only {ent_id}.
     */
    public static final String GET_BEHAVE_LOG = "/velletra/front/shopping/guide/{ent_id}/distri/customer_behave_logs";
}
