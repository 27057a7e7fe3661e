package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velletra.mobile.R;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.client.T;
import com.velletra.mobile.event.TabEvent;
import com.velletra.mobile.event.TokenInvalEvent;
import com.velletra.mobile.model.tab.BottomBar;
import com.velletra.mobile.model.tab.Destination;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Map;

import de.greenrobot.event.EventBus;
import welriro.rio.layout.LayoutManager;

/**
 * 首页：底部 tab 及其页面由 assets/main_tabs_config.json (BottomBar) 和 assets/destination.json
 * (Destination, keyed by pageUrl) 生成。
 * Each tab's menu item id is its index, the index TabEvent names.
 */
public class MainActivity extends BaseActivity {

    private BottomNavigationView navView;
    private SparseArray<Destination> tabDestinations = new SparseArray<>();
    private Fragment currentFragment;
    private boolean loginStarted;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        navView = findViewById(R.id.nav_view);
        BottomBar bottomBar = readAsset("main_tabs_config.json", BottomBar.class);
        Map<String, Destination> destinations = readAsset("destination.json", new TypeToken<Map<String, Destination>>() {
        }.getType());
        for (BottomBar.Tab tab : bottomBar.tabs) {
            Destination destination = destinations.get(tab.pageUrl);
            if (tab.enable && destination != null) {
                tabDestinations.put(tab.index, destination);
                navView.getMenu().add(Menu.NONE, tab.index, tab.index, tab.title).setIcon(R.drawable.tab_icon);
            }
        }
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showTab(item.getItemId());
                return true;
            }
        });
        if (navView.getMenu().size() > 0) {
            navView.setSelectedItemId(tabDestinations.get(bottomBar.selectTab) != null
                    ? bottomBar.selectTab : navView.getMenu().getItem(0).getItemId());
        }
    }

    private <V> V readAsset(String name, Type type) {
        try (Reader reader = new InputStreamReader(getAssets().open(name), "UTF-8")) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A tab's fragment is made the first time it is shown, then hidden and shown again.
     */
    private void showTab(int index) {
        Destination destination = tabDestinations.get(index);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(destination.pageUrl);
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        } else {
            // After recreation the restored tab fragments are still attached and visible.
            for (int i = 0; i < tabDestinations.size(); i++) {
                Fragment restored = fm.findFragmentByTag(tabDestinations.valueAt(i).pageUrl);
                if (restored != null && restored != fragment) {
                    transaction.hide(restored);
                }
            }
        }
        if (fragment == null) {
            fragment = fm.getFragmentFactory().instantiate(getClassLoader(), destination.clazName);
            transaction.add(R.id.main_content, fragment, destination.pageUrl);
        } else {
            transaction.show(fragment);
        }
        // TabEvent can arrive while another activity is in front, after this one saved its state.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The bottom bar comes back on the tab shown before, so that tab's page is shown again.
        showTab(navView.getSelectedItemId());
    }

    public void showBottomView(boolean show) {
        navView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(TabEvent event) {
        navView.setSelectedItemId(event.index);
    }

    /**
     * 登录失效（401）：清除会话，重新登录。
     */
    public void onEventMainThread(TokenInvalEvent event) {
        // A screen's other 401s for the same session open no second login screen.
        if (!T.isLogin() && loginStarted) {
            return;
        }
        loginStarted = true;
        APP.getPref().setSessionId(null);
        WXLoginActivity.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loginStarted = false;
    }

    /**
     * The app's background takes the first back (a toast); a second one within its window leaves.
     */
    @Override
    public void onBackPressed() {
        if (!LayoutManager.getInstance().getBackground().onKeyBackHome()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
