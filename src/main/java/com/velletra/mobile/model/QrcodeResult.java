/*
 * Wraps a response whose result holds a single qrcode string.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;

public class QrcodeResult extends TResult {
	public Qrcode result;

	public static class Qrcode implements Serializable {
		public String qrcode;
	}
}
