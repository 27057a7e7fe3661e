/*
 * Mutable event with public address, coupon group and delivery fields, plus an int updateType. It
 * has only the default constructor, so senders fill in the fields after creating it.
 */
package com.velletra.mobile.event;

import com.velletra.mobile.model.AddressListResult;
import com.velletra.mobile.model.SettlementResult;

public class SettlementUpdateEvent {
    public AddressListResult.Address currentAddressBean;
    public SettlementResult.CouponGroup currentCouponBean;
    public SettlementResult.OrderProduct currentDelivery;
    public int updateType;

}
