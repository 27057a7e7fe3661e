/*
 * Shows a web page inside the app. start puts the address and heading into the intent as the "url"
 * and "title" extras. initData reads those extras back, shows the heading, wires the back button
 * and loads the page into the WebView.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velletra.mobile.R;

/**
 * Shows the page at "url" under the title "title" (the privacy policy, for one).
 */
public class WebViewActivity extends BaseActivity {

    /**
     * The extra keys here must match the ones initData reads.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        // finish closes the whole activity; it does not step back through the WebView's page
        // history.
        findViewById(R.id.goback_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // web_view lives in activity_web_view, the layout that getContentViewId returns.
        WebView webView = findViewById(R.id.web_view);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_view;
    }
}
