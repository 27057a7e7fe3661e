/*
 * Describes a custom brand hall: result is one CustomBrandBean with title, agent, tags and fields.
 * Each Field carries a content_type, a show_type and lists of Ad banners and Product tiles.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自主装修品牌馆
 */

public class CustomBrandResult extends TResult {

	public CustomBrandBean result;

	public class CustomBrandBean implements Serializable {
		public String title;
		public String create_time;
		public String name;
		public int showTag;
		public String agent_name;
		public int id;
		public String agent_id;
		public ArrayList<Field> fields;
		public ArrayList<Tags> tags;
	}

	public static class Tags implements Serializable {
		public String name;
		public String id;
	}

	public static class Field implements Serializable {
		public int content_type;
		public int show_type;
		public ArrayList<Ad> ads;
		public ArrayList<Product> prods;
	}

	/**
	 * Prices are text; store_id and id are ints here.
	 */
	public static class Product implements Serializable {
		public String sale_price;
		public String pic;
		public int store_id;
		public String name;
		public int id;
		public String store_name;
		public String original_price;
        public int order;
	}

	/**
	 * Distinct from AdResult.Ad: type is an int, and there is an app_id but no id or order.
	 */
	public static class Ad implements Serializable {
		public String pic;
		public String url;
		public String app_id;
		public String app_protocol;
        public int type;
	}
}
