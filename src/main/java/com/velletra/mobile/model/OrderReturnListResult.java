/*
 * Describes return and exchange requests: result holds a total and OrderReturn items. Each item
 * has a refund amount, status, customer, pictures, progress steps, returned products and a
 * delivery address. DeliveryAddress is used both on the request and on each progress step.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 *退换货列表
 */
public class OrderReturnListResult extends TResult {

	public OrderReturnListBean result;

	public static class OrderReturnListBean implements Serializable {
		public int total;
		public ArrayList<OrderReturn> items;
	}
	/**
	 * Static, unlike ProgressItems, ReturnProduct, ExtraInfo and DeliveryAddress, which are inner
	 * classes and need an enclosing OrderReturnListResult instance.
	 */
	public static class OrderReturn implements Serializable {
		public String refund_amount;
		public String business_order_time;
		public String status_dscr;
		public ArrayList<String> apply_pics;

		public long create_time;
		public String customer_user_id;
		/**
		 * Separate from refund_amount; the two are independent fields, so code reading one does
		 * not see a value set in the other.
		 */
		public String refundAmount;
		public String transation_id;
		public String finish_time;
		public ArrayList<ProgressItems> progress_items;
		public int ent_id;
		public int status;
		public int delivery_type;
		public DeliveryAddress delivery_address;
		public ArrayList<ReturnProduct> ext_items;
		public String customer_mobile;
		public String apply_description;
		public String update_time;

		public int apply_type;
		public String order_service_idx;
		public String business_order_no;
		public int apply_id;
		public int pay_type;
		public String business_code;
		public String customer_name;

	}
	public class ProgressItems implements Serializable {
		public int oper_user_id;
		public String remark;
		public int apply_id;
		/**
		 * extraInfo is a String and extra_info an ExtraInfo object; likewise operTime is a String
		 * and oper_time a long. Each pair holds independent fields.
		 */
		public String extraInfo;
		public ExtraInfo extra_info;
		public String progress_idx;
		public int oper_type;
		public String operTime;
		public long oper_time;
		public String desc;
		public String update_time;
		public long create_time;
		/**
		 * Package-private, unlike the rest, so only code in com.velletra.mobile.model reads it
		 * directly.
		 */
		DeliveryAddress user_delivery_info;

	}


	public class ReturnProduct implements Serializable {
		public int apply_id;
		/**
		 * prodPrice and prod_price are two independent fields.
		 */
		public String prodPrice;
		public String ent_id;
		public String prod_spec;
		public String product_name;
		public int prod_quantity;
		public String prod_pic;
		public String prod_price;
		public int sub_order_id;


	}

	public class ExtraInfo implements Serializable {
		public String shop_id;
		public String shop_name;
	}

	public class DeliveryAddress implements Serializable {
		public String address;
		public String apply_id;
		public String city;
		public String city_code;
		public String consignee;
		public String logistics_code;
		public String logistics_id;
		public String logistics_name;
		public String mobile;
		public int order_delivery_type;
		/**
		 * A camel-case int, while the other ids here are strings.
		 */
		public int progressId;
		public String province;
		public String province_code;
		public String section;
		public String section_code;
		public String shop_id;
	}


}
