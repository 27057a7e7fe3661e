package com.velletra.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velletra.mobile.activity.GuideActivity;
import com.velletra.mobile.activity.MainActivity;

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
import java.util.List;

/**
 * The start: the app from its launcher intent, the way a user goes (consent, guide, main tabs).
 * Runs as a short test; with -Dtour=true it prints what each screen shows:
 * mvn -q test -Dtest=StartTour -Dtour=true
 */
@RunWith(RobolectricTestRunner.class)
public class StartTour {

    @Test
    public void tour() throws Exception {
        TestSupport.startServer(); // the backend stand-in, before the app's first request

        Context app = RuntimeEnvironment.getApplication();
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
