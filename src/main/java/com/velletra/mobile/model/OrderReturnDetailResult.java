/*
 * Returns one return or exchange request, reusing the OrderReturn record from the list response.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

/**
 *
 *退换货详情
 */

public class OrderReturnDetailResult extends TResult {

    public OrderReturnListResult.OrderReturn result;

}
