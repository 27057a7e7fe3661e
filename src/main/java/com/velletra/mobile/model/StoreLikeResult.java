/*
 * Models a store list response: result holds a total and StoreLike items. Each item has id, code,
 * name, logo, manager, floor, agent and points_name strings and an int status.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreLikeResult extends TResult {
	public StoreLikeBean result;

	/**
	 * Non-static inner class, so each instance keeps a reference to an enclosing StoreLikeResult.
	 */
	public class StoreLikeBean implements Serializable {
		public int total;
		public ArrayList<StoreLike> items;
	}

	public static class StoreLike implements Serializable {
		public String id;
		public String code;
		public String name;
		public String logo;
		public String manager_name;
		public String manager_mobile;
		public String floor;
		public String agent_id;
		public String agent_name;
		public String points_name;
		public int status;
	}
}
