/*
 * Carries a user's address list: result holds a total count and the Address items. Each item is a
 * plain record of receiver, region names with their matching codes, and contact details.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户的地址列表
 */

public class AddressListResult extends TResult {

	public AddressListBean result;

	public class AddressListBean implements Serializable {
		public int total;
		public ArrayList<Address> items;
	}

	public static class Address implements Serializable{
		public String id;
		public String receiver;
		public String province;
		public String city;
		public String section;
		public String address;
		public String mobile;
		/**
		 * Primitive, so an address whose flag is never set reads as false rather than null.
		 */
		public boolean is_default;
		public String section_code;
		public String province_code;
		public String city_code;
		public String post_code;
	}
}
