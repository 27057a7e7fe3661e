/*
 * Holds one coupon's detail: result is a single Coupon rather than a list, with value, validity,
 * display method, ticket code and limit settings.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 优惠劵的详情
 */

public class CouponDetailResult extends TResult {

	public Coupon result;

	/**
	 * Shares many field names with CouponCenterResult.Coupon but not all types: limit_agent_mode
	 * is an int here and a String there, so copying between them needs conversion.
	 */
	public class Coupon implements Serializable {
		public String ticket_code;
		public int show_method;
		public String end_time;
		public int after_effective_days;
		public String name;
		public int can_return;
		public String discount_value;
		public int effective_days;
		public String start_time;
		public String coupon_id;
		public int used;
		public String instructions;
		public int limit_agent_mode;
		public String par_value;
		public int limit_store_mode;
		public int used_type;
		public int can_pick;
		public String coupon_type;
		public int id;
		public int type;
		public String sale_price;
		public int counter_verification;
		public String limit_order_amount;
		public int status;
		public int self_superimposed_limit;
		/**
		 * Limits are single strings here, alongside the product_ids and store_ids lists.
		 */
		public String limit_stores;
		public String allow_superimposed_use;
		public String limit_agents;
		public int limit_product_mode;
		public String limit_products;
		public ArrayList<Integer> product_ids;
		public ArrayList<String> coupon_pics;
		public ArrayList<Integer> store_ids;
        public long pick_start_time;
        public long pick_end_time;
    }
}
