/*
 * Wraps a response whose result holds one poster_url string.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;

public class ShareResult extends TResult {
	public Share result;

	public static class Share implements Serializable {
		public String poster_url;
	}
}
