/*
 * Hosts store screens as navigation destinations under a bottom navigation bar whose labels are
 * always shown.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.velletra.mobile.R;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.utils.AndroidUtils;
import com.velletra.mobile.utils.Utils;

public class StoreActivity extends BaseActivity {
    BottomNavigationView navView;
    NavController navController;

    /**
     * agent_id falls back to the current store's id when none is given; store_id is stored exactly
     * as passed.
     */
    public static void start(Context context,
                             String storeId, String agentId) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("store_id", storeId);
        if (Utils.notNull(agentId)) {
            intent.putExtra("agent_id", agentId);
        } else {
            intent.putExtra("agent_id", DataCenter.getCurrentStore().id);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        navView = findViewById(R.id.nav_view);
        navView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        NavigationUI.setupWithNavController(navView, navController);

        // 底部导航栏选中和未选中状态的图标颜色由于是分开设置的，所以要取消着色，这样状态默认跟着selector走
        navView.setItemIconTintList(null);
        //设置title字体大小
        navView.setItemTextAppearanceActive(R.style.bottom_selected_text);
        navView.setItemTextAppearanceInactive(R.style.bottom_normal_text);

        // This replaces the listener installed by setupWithNavController, so a tap navigates
        // straight to the destination whose id matches the menu item. Returning true always marks
        // the tapped item as selected.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                navController.navigate(item.getItemId());
                return true;
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_store;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard after the activity's own teardown.
        AndroidUtils.hideKeyboard(this);
    }

}
