/*
 * Describes orders: result.items lists OrderList records holding amounts, status, remarks, times,
 * address, delivery and per-store contents. Its promo and store lists are typed from
 * SettlementResult. Group-buy and guide-traffic details hang off each order as small nested
 * records. OrderDetailResult reuses OrderList, so this one type shapes both the list and the
 * detail response.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单的列表
 */

public class OrderListResult extends TResult {
    public OrderListBean result;

    public static class OrderListBean implements Serializable {
        public ArrayList<OrderList> items;
    }

    public static class OrderList implements Serializable{
        /**
         * Amounts such as order_amt, pay_amt and freight are text, so totals need parsing.
         */
        public String order_amt;
        public String nick_name;

        public int level;
        public String seller_remark;
        public GrouponInfo groupon_info;
        public int order_status;
        public ArrayList<String> template_ids;
        public String buyer_remark_reply;
        public String freight;
        public String close_time;
        public ArrayList<SettlementResult.OrderPromos> order_promos;
        public String snapshot_id;
        public String user_id;
        public String pay_time;
        public String store_contacts;
        public String head_pic;
        public String id;
        public OrderAddress order_address;
        public int delivery_type;
        public GuideTraffic guide_traffic;
        public String pay_amt;
        public Delivery delivery;
        public String confirm_qrcode;
        public ArrayList<SettlementResult.Stores> stores;
        public String store_name;
        public String confirm_time;
        public String receipt_timeout;
        public String activity_type;
        public String receivable_amt;
        public String fill_status;
        /**
         * pay_timeout and create_time are longs, while pay_time and close_time are strings.
         */
        public long pay_timeout;
        public String is_all_evaluated;
        public String quick_source_type;
        public String order_status_desc;
        public long create_time;
        public String total_promo_amt;
        public String store_addr;
        public String buyer_remark;
        public String order_code;
    }

    public static class GrouponInfo implements Serializable{
        public int activity_id;
        public int team_status;
        /**
         * team_id and team_status are ints here but Strings in GuideTraffic.
         */
        public int team_id;
    }

    public static class GuideTraffic implements Serializable{
        public String team_id;
        public String team_status;
        public String ad_article_url;
    }

    public static class Delivery implements Serializable{
        public String code;
        public String name;
    }

    /**
     * Non-static, unlike the other nested types, so an OrderAddress needs an OrderListResult
     * instance even when its OrderList comes through OrderDetailResult.
     */
    public class OrderAddress implements Serializable{
        public String mobile;
        public String receiver;
        public String province;
        public String post_code;
        public String city_code;
        public String section_code;
        public String city;
        public String address;
        public String section;
        /**
         * Pickup shop fields follow the receiver fields; delivery_type is a String here while
         * OrderList.delivery_type is an int.
         */
        public String shop_id;
        public String shop_shop_name;
        public String shop_province;
        public String shop_address;
        public String shop_section;
        public String shop_province_code;
        public String shop_city_code;
        public String shop_city;
        public String shop_section_code;
        public String shop_mobile;
        public String detail_address;
        public String delivery_type;
    }
}
