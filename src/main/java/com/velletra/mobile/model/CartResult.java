/*
 * Describes a shopping cart as a nesting of agent, store and product: result.items lists CartAgent
 * groups, each with CartStore entries whose prods are CartProduct lines. A product may carry
 * CartSeckillInfo for a timed offer. Every level is a plain public-field record with no logic.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class CartResult extends TResult {
	public CartBean result;

	/**
	 * Static, so it can be created without a CartResult instance, unlike the inner list wrappers
	 * in several other result classes.
	 */
	public static class CartBean implements Serializable {
		public ArrayList<CartAgent> items;
	}

	public static class CartAgent implements Serializable {
		public String agent_id;
		public int agent_type;
		public String agent_name;
		public ArrayList<CartStore> stores;
	}

	public static class CartStore implements Serializable {
		public ArrayList<CartProduct> prods;
		public String name;
		public String id;
		
	}

    public static class CartSeckillInfo implements Serializable {
        public String seckill_id;
        public String prod_id;
        public int sku_id;
        public String end_time;
        public String price;
        public long seckill_end_after;
        public int limit_qty;
        public String seckill_name;
    }

	public static class CartProduct implements Serializable {
        public boolean select;
        public boolean available;
        public String unavailable_reason;
		public String name;
		public String pic;
		public int amount;
		public int prod_id;
		public String spec_item_desc;
		public String spec_item_ids;
		public String create_time;
		public int sku_id;
		public String store_id;
		
		/**
		 * Prices are text while amount and remain_stock are ints, so any arithmetic on prices
		 * needs parsing first.
		 */
		public String sales_price;
		public String original_price;
		public String after_discount;
		public int remain_stock;
        public int each_buy_limit;
        /**
         * Reference field, so it stays null for a product unless a value is assigned.
         */
        public CartSeckillInfo seckill_info;
	}

}
