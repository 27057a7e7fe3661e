/*
 * Holds a behaviour log list: result wraps BehaveLog items, each pairing a user and an agent with
 * a product, a behaviour type and extra text.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class BehavaLogListResult extends TResult {

	public BehaveLogBean result;

	public class BehaveLogBean implements Serializable{
		public ArrayList<BehaveLog> items;
	}

	public static class BehaveLog implements Serializable{
		/**
		 * Numeric timestamp; agent_id is an int while user_id and product_id are strings.
		 */
		public long log_time;
		public String product_pic;
		public String user_name;
		public String product_id;
		public int agent_id;
		public String head_pic;
		public String behave_type;
		public String ext_info;
		public String user_id;
		public String agent_name;
	}


}
