/*
 * Shows a titled settings screen whose three clickable rows go back, open LimitsSettingActivity,
 * or start a version check through VersionUpdateManager.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.utils.VersionUpdateManager;

import java.lang.ref.WeakReference;

/**
 * Settings, opened from the mine tab: privacy settings and the version check.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    /**
     * Takes no extras; any Context that can start activities works.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("设置");
        title.setVisibility(View.VISIBLE);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    /**
     * Each id listed here is wired to this method, and the switch handles exactly these three.
     */
    @OnClick({R.id.goback_btn, R.id.limits_setting, R.id.version_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case R.id.limits_setting:
                LimitsSettingActivity.start(this);
                break;
            // The activity is passed in a WeakReference, so holding it there does not by itself
            // keep the activity from being collected after it closes.
            case R.id.version_check:
                // Asked from here, a check without a newer version shows the no-update notice.
                VersionUpdateManager.getInstante().checkUpdate(new WeakReference<>(this), VersionUpdateManager.check_update_type);
                break;
        }
    }
}
