/*
 * Shows the guide layout and, on a tap on guide_enter, opens MainActivity and closes itself.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velletra.mobile.R;

/**
 * 引导页：首次启动时由 LoadingActivity 打开，点击进入首页。
 */
public class GuideActivity extends BaseActivity {

    /**
     * Starts the guide screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // findViewById returns null if the layout has no guide_enter, so the layout must contain
        // that id.
        findViewById(R.id.guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.start(GuideActivity.this);
                // Finishing after the start takes the guide off the back stack, so back from the
                // main screen does not return to it.
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }
}
