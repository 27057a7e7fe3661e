/*
 * Privacy settings screen with a fixed title. The about_me, return_privacy and update_psw_layout
 * rows each open the system app-details settings page for this package, and the back button closes
 * the screen.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;

public class LimitsSettingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    public static void start(Context context) {
        Intent intent = new Intent(context, LimitsSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("隐私设置");
        title.setVisibility(View.VISIBLE);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_limits_setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.goback_btn, R.id.about_me, R.id.return_privacy, R.id.update_psw_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case R.id.about_me:
            case R.id.return_privacy:
            case R.id.update_psw_layout:
                // The package name in this URI is fixed text, so the details page shown is always
                // the one for that name.
                Uri packageURI = Uri.parse("package:com.velletra.mobile");
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
                break;
        }
    }
}
