/*
 * Models a tag tree: result lists top-level Child nodes, and each Child nests further Child nodes
 * in child, to any depth.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductTagResult extends TResult {
	public ProductTagBean result;

	public class ProductTagBean implements Serializable {
		public ArrayList<Child> items;
	}

	public static class Child implements Serializable {
		public String id;
		public String parent_id;
		public String name;

		public ArrayList<Child> child;
	}
}
