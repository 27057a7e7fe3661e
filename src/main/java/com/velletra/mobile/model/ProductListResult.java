/*
 * Carries a product list response: result holds a total and a list of Product rows. Each row is a
 * flat Serializable bag of public fields with no methods.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductListResult extends TResult {
	public ProductListBean result;

	/**
	 * Non-static inner class, so each ProductListBean instance keeps an implicit reference to an
	 * enclosing ProductListResult, unlike the static Product class.
	 */
	public class ProductListBean implements Serializable {
		public int total;
		public ArrayList<Product> items;
	}

	public static class Product implements Serializable {
		public int id;
		public String name;
		public String pic;
		public int delivery_type;
		public int commission_type;
        /**
         * Price, discount and commission amounts are Strings, while the rates are ints.
         */
        public String price;
        public String discount;
        public String after_discount;

        public int commission_rate;
        public String commission_amt;
        public int distri_commission_rate;
        public String distri_commission_amt;

        public String sale_out_pic;
        public int remain_stock;
        public String agentId;
        public String agentName;
        public String storeId;
        public String storeName;
        public String origin_platform;
    }
}
