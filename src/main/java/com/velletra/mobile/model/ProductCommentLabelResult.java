/*
 * Summarises comment labels for a product: result gives counts of bad, middle, good and image
 * comments plus label overviews. Each overview has a name, type, id and a count held as text.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 *评论的标签
 */

public class ProductCommentLabelResult extends TResult {

	public ProductCommentLabelBean result;

	public class ProductCommentLabelBean implements Serializable {
		public int bad_num;
		public int image_num;
		public int middle_num;
		public int good_num;
		public ArrayList<ProductCommentLabel> label_overviews;

	}
	public class ProductCommentLabel implements Serializable {
		public String label_name;
		public int type;
		public int id;
		public String num;

	}
}
