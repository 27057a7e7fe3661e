/*
 * Carries a page of product comments: result holds the Comment items with a total. Each Comment
 * links the ordered item (OrderSub), an optional Reply, label lists and image strings. Labels
 * serves both a comment's own labels and the sub-order's enabled_labels.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentListResult extends TResult {

	public CommentListBean result;

	public class CommentListBean implements Serializable {
		public ArrayList<Comment> items;
		public int total;
	}

	public static class Comment implements Serializable{
		public String product_name;
		public String head_pic;
		public String content;
		public String product_spec_desc;
		public String nickname;
		/**
		 * A numeric time, whereas Reply.create_time is a String, so the two need different
		 * handling.
		 */
		public long create_time;
		public OrderSub order_sub;
		public Reply reply;
		public ArrayList<Labels> labels;
		public ArrayList<String> images;
		public int score;
		public String user_id;
		public String id;

	}

	public static class OrderSub implements Serializable{
		public String sub_total_amt;
		public String product_icon;
		public String product_id;
		/**
		 * skuId is camel-case and a String here; is_evaluated is also text, not a boolean.
		 */
		public String skuId;
		public String is_evaluated;
		public int qty;
		public String id;
		public ArrayList<Labels> enabled_labels;
		public int product_type;
		public String product_spec_desc;
		public String sale_price;
		public String product_name;
	}

    public static class Labels implements Serializable{
        public int type;
        public String label_name;
        public String id;
    }

    public static class Reply implements Serializable{
        public String content;
        public String create_time;
        public String id;
    }


}
