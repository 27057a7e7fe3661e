/*
 * Wraps a user profile response: result holds one UserInfo with ids, names, region names and
 * codes, level, like counts, photos and point.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfoResult extends TResult {
	public UserInfo result;

	public static class UserInfo implements Serializable {
		public String user_id;
		public int sex;
		public String name;
		public String mobile;
		public String head_pic;
		public String birthday;
		public String province;
		public String city;
		public String section;
		public String province_code;
		public String city_code;
		public String section_code;
		public String level_icon;
		public String level_name;
		/**
		 * weight, height, birthday, reg_time and point are Strings, so any numeric or date use
		 * needs parsing, while the two like counts are ints.
		 */
		public String weight;
		public String height;
		public int product_like_count;
		public int store_like_count;
		public String reg_time;
		public ArrayList<String> photos;
		public String point;
        public String shop_address;
        public String unbinding_distri;
	}
}
