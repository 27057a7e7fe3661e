/*
 * Models a shortcut list response: result holds Shortcut items, each with an id, icon, title, url,
 * a link_type string and app_protocol.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingShortcutsResult extends TResult {
	public ShortcutsBean result;

	/**
	 * Non-static inner class, unlike Shortcut, so each instance holds a reference to an enclosing
	 * ShoppingShortcutsResult.
	 */
	public class ShortcutsBean implements Serializable {
		public ArrayList<Shortcut> items;
	}

	public static class Shortcut implements Serializable {
		public String id;
		public String icon;
		public String title;
		public String url;
		public String link_type;	// "miniapp" // miniapp-小程序内链（填写path）
		// app 三方app链接（填写org_id用于subscribe时重定向用户到原app）
        // 非必填 url-三方网页链接（需要在小程序管理后台配置业务域名）
		// 其中enterprise小程序则填写“enterprise”
		public String app_protocol;
	}
}
