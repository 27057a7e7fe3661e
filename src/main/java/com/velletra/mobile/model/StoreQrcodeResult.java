/*
 * Wraps a response whose result holds a single main_poster_pic string.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;

public class StoreQrcodeResult extends TResult {
	public StoreQrcode result;

	public static class StoreQrcode implements Serializable {
		public String main_poster_pic;
	}
}
