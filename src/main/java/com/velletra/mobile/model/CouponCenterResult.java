/*
 * Lists coupons for the coupon centre: result holds a total and Coupon items. Each item is a flat
 * record of value, validity, pick window and limits on agents, stores, products and order amount.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 优惠劵中心的列表
 */

public class CouponCenterResult extends TResult {

	public CouponListBean result;

	public class CouponListBean implements Serializable {
		public int total;
		public ArrayList<Coupon> items;
	}

	/**
	 * Non-static, so each Coupon needs an enclosing CouponCenterResult. Its field types differ
	 * from the other Coupon classes: limit_order_amount is a long here and a String in
	 * MineCouponListResult.
	 */
	public class Coupon implements Serializable {
		public int after_effective_days;
		public String name;
		public String end_time;
		public int can_return;
		public String discountValue;
		public ArrayList<String> agent_ids;
		public int effective_days;
		public String coupon_type;
		public String sale_price;
		public String coupon_id;
		public String start_time;
		public int limit_store;
		public String instructions;
		public String par_value;
		public String limit_agent_mode;
		public int used_type;
		public long limit_product;
		public int limit_agent;
		public ArrayList<Integer> product_ids;
		public int can_pick;
		public int type;
		public int id;
		public int status;
		public int counter_verification;
		public int is_limit_order_amount;
		public long limit_order_amount;
		public int self_superimposed_limit;
		public long limit_product_mode;
		public String allow_superimposed_use;
		public ArrayList<String> coupon_pics;
		public ArrayList<Integer> store_ids;
        /**
         * Pick window as numbers, while start_time and end_time are strings.
         */
        public long pick_start_time;
        public long pick_end_time;
	}
}
