/*
 * Models a region list response: result holds RegionBean items carrying val, text, region_type,
 * baidu_id and a parent_id string.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class RegionBeanResult extends TResult {
	public RegionListBean result;

	public class RegionListBean implements Serializable {
		public ArrayList<RegionBean> items;
	}

	/**
	 * Non-static, like RegionListBean, so each instance holds a reference to an enclosing
	 * RegionBeanResult.
	 */
	public class RegionBean implements Serializable {
		public int agency_id;
		public String val;
		public String text;
		public int region_type;
		public int baidu_id;
		public String parent_id;

	}
}
