/*
 * Wraps a response whose result holds a total count and a list of
 * ProductDetailResult.ProductDetail items, reusing that detail type.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductLikeResult extends TResult {
	public ProductLikeBean result;

	public class ProductLikeBean implements Serializable {
		public int total;
		public ArrayList<ProductDetailResult.ProductDetail> items;
	}
}
