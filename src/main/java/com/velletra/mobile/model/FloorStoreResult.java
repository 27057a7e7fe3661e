/*
 * Lists stores by floor: result.items are FloorBean floors, each holding StoreClassifyBean
 * categories, which in turn hold StoreBean stores.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 楼层的店铺列表
 */

public class FloorStoreResult extends TResult {
	public FloorStoreBean result;

	public class FloorStoreBean implements Serializable {
		public ArrayList<FloorBean> items;
	}

	public static class StoreClassifyBean implements Serializable {
		public String cate_id;
		public String cate_name;
		public ArrayList<StoreBean> store_items;
	}

	public static class FloorBean implements Serializable {
		public String floor_name;
		/**
		 * Same field name as StoreClassifyBean.store_items but a different element type, so each
		 * level must be read as its own type.
		 */
		public ArrayList<StoreClassifyBean> store_items;
	}

	public static class StoreBean implements Serializable {
		public String logo;
		public String store_name;
		public String store_id;
	}

}
