/*
 * Wraps a version check response: result holds version_no, version_code, release_time,
 * description, app_id and app_type, download_url and an int update_require flag.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;

public class VersionUpdateResult extends TResult {
	public VersionUpdate result;

	public static class VersionUpdate implements Serializable {
		public String version_no;
		public String release_time;
		public String description;
		public String app_id;
		public int app_type;
		/**
		 * version_code is an int while version_no is a String, so only version_code compares
		 * numerically.
		 */
		public int version_code;
		public String download_url;
		public int update_require;
	}
}
