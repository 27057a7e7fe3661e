/*
 * Models a store list response: result holds a total and Store items with a name, an int type, a
 * distance String, and province, city, section and address strings.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreResult extends TResult {
	public StoreBean result;

	public static class StoreBean implements Serializable {
		public int total;
		public ArrayList<Store> items;
	}

	public static class Store implements Serializable {
		public String id;
		public String name;
		public int type;
		/**
		 * distance is a String, so sorting by it needs parsing first.
		 */
		public String distance;
		public String province;
		public String city;
		public String section;
		public String address;
	}
}
