/*
 * Models a seckill product list response: result holds a total and SeckillProduct items with ids,
 * a picture list, String prices and long time values.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class SeckillProductListResult extends TResult {
	public SeckillProductListBean result;

	public class SeckillProductListBean implements Serializable {
		public int total;
		public ArrayList<SeckillProduct> items;
	}

	public static class SeckillProduct implements Serializable {
		public int seckill_id;
		public String product_id;
		public String product_name;
		/**
		 * pic is a list here, unlike the single pic String in ProductListResult.Product.
		 */
		public ArrayList<String> pic;
		public String sales_price;
		public String original_price;
		public String seckill_price;
		/**
		 * start_time, end_time and countdown are longs; this class neither states their unit nor
		 * relates them to each other.
		 */
		public long start_time;
		public long end_time;
		public long countdown;
		public String agent_id;
		public String store_id;
	}
}
