/*
 * Holds the detail of one coupon the user owns: result is a single Coupon with value, validity,
 * redemption codes and limit settings. Three ItemDetail lists name the agents, products and stores
 * it is limited to.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户优惠劵
 */

public class MineCouponDetailResult extends TResult {

	public Coupon result;

	public class Coupon implements Serializable {
		public int after_effective_days;
		public String name;
		public String end_time;
		public String coupon_id;
		public int limit_agent;
		public ArrayList<String> coupon_pics;
		public String discount_value;
		public int effective_days;
		public int used;
		public String instructions;
		public String par_value;
		public String sale_price;
		public String qr_code;
		public String limit_agent_mode;
		public int limit_store;
		public int used_type;
		/**
		 * An int here, while the list classes hold limit_product as a long.
		 */
		public int limit_product;
		public ArrayList<Integer> product_ids;
		public String limit_order_amount;
		public int can_pick;
		public String coupon_type;
		public int id;
		public int status;
		public int show_method;
		public int counter_verification;
		public int self_superimposed_limit;
		public int type;
		public String start_time;
		public ArrayList<Integer> store_ids;
		public String allow_superimposed_use;
		public ArrayList<ItemDetail> limit_agent_details;
		public ArrayList<ItemDetail> limit_product_details;
		public ArrayList<ItemDetail> limit_store_details;
		public int can_return;
        public long pick_start_time;
        public long pick_end_time;
		public String ticket_code;
	}

	/**
	 * Non-static, so each ItemDetail, like Coupon, needs an enclosing MineCouponDetailResult
	 * instance.
	 */
	public class ItemDetail implements Serializable {
		public String id;
		public String name;
	}
}
