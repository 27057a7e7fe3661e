/*
 * Lists the user's coupons: result holds Coupon items and a total. Each Coupon is a flat record
 * close to the coupon-centre entries but of its own type.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户优惠劵列表
 */

public class MineCouponListResult extends TResult {
	public MineCouponListBean result;

	public class MineCouponListBean implements Serializable {
		public ArrayList<Coupon> items;
		public int total;
	}

	public class Coupon implements Serializable {
		public String end_time;
		public int after_effective_days;
		/**
		 * Camel-case, unlike the discount_value used by the detail classes, so code moving values
		 * between them must map the name.
		 */
		public String discountValue;
		public String name;
		public int can_return;
		public String par_value;
		public int effective_days;
		public int can_pick;
		public int limit_store;
		public long pick_start_time;
		public long pick_end_time;
		public String coupon_type;
		public int used_type;
		public int id;
		public int status;
		public String allow_superimposed_use;
		public int limit_agent;
		public String instructions;
		/**
		 * Text here but a long in CouponCenterResult.Coupon; is_limit_order_amount is the int flag
		 * beside it.
		 */
		public String limit_order_amount;
		public String limit_agent_mode;
		public long limit_product_mode;
		public int type;
		public String start_time;
		public String coupon_id;
		public int is_limit_order_amount;
		public ArrayList<String> agent_ids;
		public int counter_verification;
		public String sale_price;
		public long limit_product;
		public ArrayList<String> coupon_pics;
		public ArrayList<Integer> store_ids;
		public ArrayList<Integer> product_ids;
	}
}
