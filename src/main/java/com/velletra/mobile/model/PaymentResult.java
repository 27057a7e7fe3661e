/*
 * Reports a payment outcome: result is a PaymentBean with its own code, message, success flag,
 * need_pay flag and an attachment string.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;

public class PaymentResult extends TResult {
	public PaymentBean result;

	public static class PaymentBean implements Serializable{
		public int code;
		public String message;
		public boolean success;
		public boolean need_pay;
		public String attachment;
	}

}
