/*
 * Returns one order using the same OrderList record as the list response, so changes there apply
 * here.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

/**
 * 订单的详情
 */

public class OrderDetailResult extends TResult {

	public OrderListResult.OrderList result;

}
