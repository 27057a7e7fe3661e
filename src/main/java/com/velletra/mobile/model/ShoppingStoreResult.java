/*
 * Models a single store detail response. Its result holds one ShoppingStore with contact, location
 * and share fields. The store also carries a carousel of CarouselImages and a recommend_prods list
 * that reuses ProductListResult.Product, so store and product list screens share one product row
 * type.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingStoreResult extends TResult {
	public ShoppingStore result;

	public static class ShoppingStore implements Serializable {
		public String id;
		public String name;
		public String logo;
		public String code;
		public String biz_cate_name;
		public String berth;
		public String floor;
		public String detail_addr;
		public String manager_name;
		public String manager_mobile;
		/**
		 * Package-private, unlike every other field, so only code in com.velletra.mobile.model can
		 * read carousel_images directly.
		 */
		ArrayList<CarouselImages> carousel_images;
		public String agent_id;
		public String biz_cate_id;
		public String descr;
		public String location_desc;//地址描述
		public String contacts;// 联系我们
		/**
		 * wide_distri_enabled and wide_distri_ext_rate are Strings here but ints in
		 * ProductDetailResult.Wide_distri_setting, so values from the two types need a conversion
		 * before comparison.
		 */
		public String wide_distri_enabled;// 广分分销开启状态
		public String wide_distri_ext_rate;//泛分佣金比例
		public String exchange_hint;//兑换提示
		public int like_num;
		public boolean like;
		public ArrayList<ProductListResult.Product> recommend_prods;
		public String share_title;
		public String share_mini_pic;
		public String share_poster;
		public String share_desc;
		public String miniapp_code;
	}

	public static class CarouselImages implements Serializable {
		/**
		 * sort is a String, so ordering by it compares text unless it is parsed first; for example
		 * "10" sorts before "9".
		 */
		public String sort;
		public String image_url;
		public String link;
	}
}
