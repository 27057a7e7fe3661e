package com.velletra.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.velletra.mobile.client.APP;
import com.velletra.mobile.client.T;
import com.velletra.mobile.event.TokenInvalEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void expiredSessionClearsItAndOpensLogin() {
        APP.getPref().setSessionId("s1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        EventBus.getDefault().post(new TokenInvalEvent());
        assertFalse(T.isLogin());
        assertEquals("com.velletra.mobile.activity.WXLoginActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
