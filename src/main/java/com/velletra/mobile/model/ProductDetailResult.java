/*
 * Models the payload of a product-detail response. ProductDetailResult extends TResult and carries
 * one ProductDetail in result. That object holds scalar fields, lists of pictures, specs, SKUs and
 * gift cards, and several nested setting objects. Each nested type has public fields and no
 * methods, so the whole tree is filled field by field. Specs list their option items, while each
 * ProductSku keeps its own spec_item_ids string; nothing in this class links the two.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductDetailResult extends TResult {
	public ProductDetail result;

	/**
	 * Holds every product-detail field in one flat Serializable object. Java serialization also
	 * walks its nested objects and lists, so every type stored in them must be Serializable too.
	 */
	public static class ProductDetail implements Serializable {
		
		/**
		 * Typed as Share_poster despite its name, so it carries only that type's free int and
		 * summary String.
		 */
		public Share_poster shipping;
		
		public int id;
		public String name;
		public String product_tag_id;
		public String product_tag_name;
		public String seckill_id;
		public String seckill_name;
		public String activity_type;
		public String order_amount;
		public String freight;
		public int show_sales_qty;

		public boolean like;
		/**
		 * Flag-like values are ints rather than booleans, and an int field that is never set stays
		 * 0, so 0 cannot be told apart from an absent value.
		 */
		public int enabled;
		public int audit_state;
		public int discount;
		public int enable_freight;
        public int enable_full_cut;

		public int sales;
		public int stock;
		/**
		 * remain_stock is an int here but a String in ProductSku, so comparing the two needs a
		 * conversion.
		 */
		public int remain_stock;
		public int purchase_limit;// 限购金额
		public int purchase_limit_type;// 限购类型
		public int each_buy_limit;// 每人限购
		public int delivery_type;// 交付类型
		public int consign_type;
		public int is_send_points;// 是否赠送积分

		/**
		 * All price values are Strings, so arithmetic or comparison needs parsing first and must
		 * cope with null or non-numeric text.
		 */
		public String price;
		public String sales_price;
		public String original_price;
		public String seckill_price;
		public String after_discount;
        public String card_promo_amt;
        public String after_card;

		public String agent_commission;
		public String distri_commission;
		public String send_points;

		public String description;
		public String miniapp_share_pic;
		public String share_poster;
		public String origin_platform;
		public String official_policy_pic;

		public String storeId;
		public String storeName;
		public String agentId;
		public String agentName;
		/**
		 * Three picture lists with near-identical names; any of them left unset stays null, so
		 * readers must check each one.
		 */
		public ArrayList<String> pictures;
		public ArrayList<String> pic;
		public ArrayList<String> pics;
		public ArrayList<ProductSpec> product_specs;
		public ArrayList<ProductSku> product_skus;
		public ArrayList<String> label_names;
		public ArrayList<GiftCard> gift_cards;

		public Wide_distri_setting wide_distri_setting;
		public User_level_freight user_level_freight;
		public Product_discount_status product_discount_status;
		public int groupon_product_id;

		// 秒杀剩余时间
		public long seckill_end_after;
	}

	public static class Share_poster implements Serializable{
		public int free;
		public String summary;
	}
	
	public static class Wide_distri_setting implements Serializable{
		public int wide_distri_enabled;
		public int wide_distri_ext_rate;
		public int distri_rate;
		public int reward_type;
		public String highest_reward;
		public String description;
	}
	
	/**
	 * Holds the order amount twice, once as a String and once as an int, and nothing here keeps
	 * the two equal.
	 */
	public static class User_level_freight implements Serializable{
		public int user_level_freight_enabled;
		public String user_level_freight_order_amt;
		public int user_level_freight_order_amount;
	}

	public static class Product_discount_status implements Serializable{
		public int setting_user_level_enabled;
		public int product_user_level_enabled;
		public int setting_user_point_enabled;
		public int product_user_point_enabled;
		public int user_level_freight_enabled;
	}
	
	public static class GiftCard implements Serializable {
		public String id;
		public String coupon_id;
		public String wx_card_id;
		public String name;
		public int status;
		public long begin_time;
		public long end_time;
		public String coupon_type;
		public boolean singleitem;
		public boolean combine_use;
		public Normal_coupon_info normal_coupon_info;
		public Cut_to_coupon_info cut_to_coupon_info;
	}
		
	public static class Normal_coupon_info implements Serializable{
		public String coupon_amount;
		public String transaction_minimum;
	}
	
	public static class Cut_to_coupon_info implements Serializable{
		public String cut_to_price;
		public String single_price_max;
	}

	public static class ProductSpec implements Serializable {
		public String id;
		public String name;
		public ArrayList<ProductSpecItem> spec_items;
	}

	public static class ProductSpecItem implements Serializable {
		public String item_id;
		public String item_name;
		/**
		 * Defaults to false when unset; nothing in this class changes it.
		 */
		public boolean isSelect;
	}

	public static class ProductSku implements Serializable {
		public int id;
		public String product_no;
		/**
		 * spec_item_ids is one String rather than a list, so matching a SKU against chosen
		 * ProductSpecItem ids means parsing it, and no helper here does that.
		 */
		public String spec_item_ids;
		public int stock;
		public String price;
		public String seckill_price;
		
		public String original_price;
		public String sales_amt;
		public String after_discount;
        public String card_promo_amt;
        public String after_card;
		public String remain_stock;
		public int selected;
		public String barcode;
		public String spec_item_desc;
	}
}
