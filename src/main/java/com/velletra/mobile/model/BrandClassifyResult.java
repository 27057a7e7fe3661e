/*
 * Groups stores by brand category: result lists BrandClassify entries, each naming a category and
 * its StoreBean stores.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 品牌分类
 */

public class BrandClassifyResult extends TResult {

	public BrandClassifyBean result;

	public class BrandClassifyBean implements Serializable {
		public ArrayList<BrandClassify> items;
	}

	public static class BrandClassify implements Serializable {
		public String cate_name;
		public String cate_id;
		public ArrayList<StoreBean> store_items;
	}

	/**
	 * Separate type from FloorStoreResult.StoreBean despite identical fields, so a value of one
	 * cannot be assigned to the other.
	 */
	public static class StoreBean implements Serializable {
		public String logo;
		public String store_name;
		public String store_id;
	}

}
