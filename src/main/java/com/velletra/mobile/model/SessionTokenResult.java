/*
 * Wraps a session response whose result holds session, union and user ids, plus need_user_info and
 * bound flags kept as Strings rather than booleans.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;

public class SessionTokenResult extends TResult {
	public SessionToken result;

	public static class SessionToken implements Serializable {
		public String session_id;
		public String union_id;
		public String user_id;
		public String need_user_info; // 小程序获取session成功后判断是否需要获取用户信息 yes：获取 no不获取
        public String bound;
		public String app_head_pic;
		public String app_name;
	}
}
