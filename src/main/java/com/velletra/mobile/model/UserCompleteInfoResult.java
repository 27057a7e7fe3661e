/*
 * Models a profile-completion form: result holds one UserCompleteInfo. Its items each describe a
 * field by name, hint, code, type, options and current value, with int is_editable and is_required
 * flags.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class UserCompleteInfoResult extends TResult {

    public UserCompleteInfo result;

    public static class UserCompleteInfoItem implements Serializable{
        public int edit_options;
        public String field_name;
        public String field_hint;
        public String field_code;
        public String field_type;
        public String field_options;
        /**
         * These flags are ints, so an unset flag reads as 0.
         */
        public int is_editable;
        public int is_required;
        public String value;
    }
    
    public static class UserCompleteInfo implements Serializable{
        public int has_complete_info;
        public int is_can_update_birthday;//1  为可修改，
        public ArrayList<UserCompleteInfoItem> items;
        public boolean show_member_agreement;//	是否显示会员声明
        public boolean is_member;
        /**
         * is_subscribed is a String, while the neighbouring flags are booleans or ints.
         */
        public String is_subscribed;
    }



}
