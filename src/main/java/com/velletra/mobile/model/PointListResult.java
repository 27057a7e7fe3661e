/*
 * Lists point changes: result gives the user's balance, its unit label and a total. PointBean
 * items record change type, reason, amount and time.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class PointListResult extends TResult {

    public PointListBean result;

	/**
	 * Non-static, so it needs an enclosing PointListResult; PointBean is static.
	 */
	public class PointListBean implements Serializable {
        public int total;
        public int user_points;
        public String points_unit;
		public ArrayList<PointBean> items;

    }

	public static class PointBean implements Serializable {
        public int change_type;
        public long create_time;
        public String change_reason;
        public int amount;

	}
}
