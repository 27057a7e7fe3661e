/*
 * Lists scheduled live broadcasts: result.items are Live records with room, anchor, images, a
 * numeric start and end time, and an int status.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 预告直播的列表
 */

public class LiveResult extends TResult {
	public LiveBean result;
	
	public class LiveBean implements Serializable{
		public ArrayList<Live> items;
	}
	
	public static class Live implements Serializable{
        public long end_time;
        public String anchor_name;
        public String room_id;
        public String inner_url;
        public String cover_img;
        public String name;
        public long start_time;
        public int live_status;
        public String share_img;
    }
}
