/*
 * Holds custom-decoration adverts: result is itself a list of CustomAdvertBean. Each bean has link
 * and display timing settings, and HomeTemplates whose Contents are product or link tiles.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自主装修广告
 */

public class CustomAdvertResult extends TResult {

	/**
	 * A bare list, unlike the wrapper beans other result classes use, so no total comes with it.
	 */
	public ArrayList<CustomAdvertBean> result;

	public class CustomAdvertBean implements Serializable {
		public String ad_banner;
		public int show_direction;
		public String pic;
		public ArrayList<HomeTemplates> home_templates;
		public int link_type;
		public int id;
		public String link_url;
		public String link_miniapp_id;
		public int show_interval_min;
		public long show_time_sec;
        public int order;
        public String url;

	}

	/**
	 * Non-static like CustomAdvertBean, so both need an enclosing CustomAdvertResult instance;
	 * Contents is static and does not.
	 */
	public class HomeTemplates implements Serializable {
		public ArrayList<Contents> contents;
		public int id;
		public String module;
		public int type;
		public int order;
	}

	public static class Contents implements Serializable {
		public String product_price;
		public String product_tag_name;
		public String pic;
		public String product_icon;
		public String product_name;
		public String url;
		public String app_protocol;
		public String product_id;
		public long create_time;
		public int id;
		public int link_type;
		public String link_miniapp_id;
		public int order;
	}
}
