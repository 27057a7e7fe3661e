/*
 * Wraps a search response whose result holds a total and Search items, each carrying only a
 * label_name string.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResult extends TResult {
	public SearchBean result;

	public class SearchBean implements Serializable {
		public int total;
		public ArrayList<Search> items;
	}

	public static class Search implements Serializable {
		public String label_name;
	}
}
