/*
 * Gives a member's identity status: result holds two int flags about membership lookup and
 * binding, plus a UseInfo record with card and contact fields.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;

/**
 *
 *会员的身份
 *
 */
public class IdentityResult extends TResult {
    public IdentityBean result;

    public static class IdentityBean implements Serializable{
        /**
         * Int flags rather than booleans, so a missing value reads as 0.
         */
        public int crm_member_not_found;
        public int never_bind;
        public UseInfo user_info;
    }
    public static class UseInfo implements Serializable {
        public String valid_cent;
        public String mobile;
        public String card_code;
        public String card_type_name;
        public String card_id;
        public String qrcode;
        public String card_type_id;
        public String name;
        public String user_id;
        public String icon;
    }
}
