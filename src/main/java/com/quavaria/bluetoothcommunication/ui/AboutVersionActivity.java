/*
 * Shows a bundled HTML page in a WebView, chosen by the int extra "flag": 1 loads about.html and 2
 * loads guild.html from the raw resources. A missing extra defaults to 0, and that or any other
 * value leaves the layout without a loaded page.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.velletra.mobile.R;

public class AboutVersionActivity extends Activity {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903041);
		int flag = getIntent().getIntExtra("flag", 0);
		Log.v("liujw", "##############flag " +flag);
		if(flag == 1){
			mWebView = (WebView)findViewById(R.integer.app_bar_elevation_anim_duration);
			mWebView.loadUrl("file:///android_res/raw/about.html");
		}else if(flag == 2){
			mWebView = (WebView)findViewById(R.integer.app_bar_elevation_anim_duration);
			mWebView.loadUrl("file:///android_res/raw/guild.html");
		}
		
	}

}
