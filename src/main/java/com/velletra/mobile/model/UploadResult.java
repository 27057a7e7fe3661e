/*
 * Unlike the other results, result here is a bare list of strings with no wrapper bean.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.util.ArrayList;

public class UploadResult extends TResult {
	public ArrayList<String> result;
}
