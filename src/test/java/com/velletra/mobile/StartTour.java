package com.velletra.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velletra.mobile.activity.GuideActivity;
import com.velletra.mobile.activity.MainActivity;
import com.velletra.mobile.activity.PhoneBindingActivity;
import com.velletra.mobile.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The start: the app from its launcher intent, the way a user goes (consent, guide, main tabs, then
 * WeChat sign-in from a screen that needs login, and the tabs again signed in).
 * Runs as a short test; with -Dtour=true it prints what each screen shows:
 * mvn -q test -Dtest=StartTour -Dtour=true
 */
@RunWith(RobolectricTestRunner.class)
public class StartTour {

    @Test
    public void tour() throws Exception {
        TestSupport.startServer(); // the backend stand-in, before the app's first request

        Context app = RuntimeEnvironment.getApplication();
        device(app);
        Activity loading = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Dialog consent = ShadowDialog.getLatestDialog();
        print("consent dialog", consent.getWindow().getDecorView());
        consent.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Activity guide = next(loading);
        assertEquals(GuideActivity.class, guide.getClass());
        guide.findViewById(R.id.guide_enter).performClick();

        MainActivity main = (MainActivity) next(guide);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        Menu tabs = nav.getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            nav.setSelectedItemId(tabs.getItem(i).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
            print("tab " + tabs.getItem(i).getTitle(), main.findViewById(R.id.main_content));
        }

        // Signed out, a screen that needs login (the mine tab's profile) opens WeChat login.
        main.findViewById(R.id.user_info_layout).performClick();
        Activity login = next(main);
        login.findViewById(R.id.wx_login).performClick();
        SendAuth.Resp resp = new SendAuth.Resp(); // WeChat's answer, which WeChat would send
        resp.code = "tour-code";
        TestSupport.wechatResponds(WXEntryActivity.class, resp);
        TestSupport.waitFor(login::isFinishing);
        PhoneBindingActivity binding = (PhoneBindingActivity) open(shadowOf((Application) app).getNextStartedActivity());
        binding.phone.setText("13800000009");
        binding.findViewById(R.id.ok_btn).performClick();
        TestSupport.waitFor(binding::isFinishing);
        OPENED.get(2).pause().resume(); // back on the main screen

        // Signed in: the tabs again, with the stand-in's data.
        for (int i = 0; i < tabs.size(); i++) {
            nav.setSelectedItemId(tabs.getItem(i).getItemId());
            settle();
            print("signed in, tab " + tabs.getItem(i).getTitle(), main.findViewById(R.id.main_content));
        }
    }

    /** The device: a location fix and its address, through Robolectric's location and geocoder shadows. */
    private static void device(Context app) {
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE); // what the user grants when asked
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5551);
        fix.setLongitude(113.8831);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "广东省深圳市宝安区建安一路");
        address.setAdminArea("广东省");
        shadowOf(LocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    /** Lets the stand-in's answers arrive (Volley answers on the main looper). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Destroys what the tour opened, so no activity stays registered on the EventBus. */
    @After
    public void close() {
        for (ActivityController<? extends Activity> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Opens the activity the intent names, as Android would, and prints it. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        print(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Opens the activity that from started last. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        return open(intent);
    }

    /** With -Dtour=true: the screen's name and the texts it shows. */
    public static void print(String screen, View root) {
        if (Boolean.getBoolean("tour")) {
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("== " + screen + "\n   " + String.join(" | ", texts));
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                texts.add("[tab] " + menu.getItem(i).getTitle());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
