/*
 * Returns the created order's id and whether it still needs payment; need_pay defaults to false
 * when unset.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;

public class CreateOrderResult extends TResult {

	public CreateOrder result;

	public static class CreateOrder implements Serializable {
		public String id;
		public boolean need_pay;

	}

}
