/*
 * Holds prepay fields (timestamp, nonce, package, sign type, partner, sign, prepay id) directly on
 * the object, not under a result field, all as strings.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

public class PrepayInfoBean extends TResult {
	public String timeStamp;
	public String nonceStr;

	public String packageValue;

	public String signType;
	public String partnerId;
	public String sign;
    public String prepayId;

}
