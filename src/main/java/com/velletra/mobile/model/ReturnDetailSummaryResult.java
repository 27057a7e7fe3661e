/*
 * Wraps a return-summary response. Its result holds two apply id strings, a list of
 * OrderReturnListResult.OrderReturn entries reused from another model, and two int day counts.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnDetailSummaryResult extends TResult {
    public ReturnDetailSummaryBean result;

    public static class ReturnDetailSummaryBean implements Serializable {
        public String last_apply_id;
        public String in_progress_apply_id;
        public ArrayList<OrderReturnListResult.OrderReturn> applys;
        public int apply_limit_days;
        public int comfirm_limit_days;
    }
}
