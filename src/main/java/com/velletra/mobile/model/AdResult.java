/*
 * Holds an ad list response: result wraps an AdDetail whose items are Ad records, all plain public
 * fields with no logic.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class AdResult extends TResult {

	public AdDetail result;

	/**
	 * Non-static inner class, so an AdDetail can only be created through an enclosing AdResult
	 * instance.
	 */
	public class AdDetail implements Serializable {
		public ArrayList<Ad> items;

	}

	public static class Ad implements Serializable{
		public String id;
		public String app_protocol;
		public String url;
		/**
		 * order is text, so comparing values as strings puts "10" before "9".
		 */
		public String order;
		public String pic;
		public String link_type;
	}
}
