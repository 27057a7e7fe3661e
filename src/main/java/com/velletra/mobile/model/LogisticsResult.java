/*
 * Gives one order's shipment tracking: result is a Logistics record with carrier and delivery
 * codes, an int status and a list of Traces. Each trace is a station, a time and a remark.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单的物流信息
 */

public class LogisticsResult extends TResult {

	public Logistics result;

	public static class Logistics implements Serializable {
		public String deliver_code;
		public String shipper_code;
		public int status;
		public String mobile;
		public String reason;
		public String shipper_name;
		public ArrayList<Traces> traces;
	}

	public static class Traces implements Serializable {
		public String accept_station;
		public String accept_time;
		public String remark;
	}
}
