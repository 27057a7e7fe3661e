package com.velletra.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.velletra.mobile.client.APP;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests: the backend stand-in, a signed-in user, Volley answers, WeChat's answers. */
public class TestSupport {

    /** Starts the backend stand-in once and gives it fresh seed data; TApi then talks to it. */
    public static void startServer() {
        try {
            ShopServer.start();
            Db.reset();
            // ButterKnife re-enables clicks from a main-looper post that an earlier test may have dropped.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the stand-in and signs the first seeded user in, storing the session as WXLoginActivity does. */
    public static String signIn() {
        startServer();
        String sid = Db.newSession(Db.list("users").get(0).getAsJsonObject().get("user_id").getAsString());
        APP.getPref().setSessionId(sid);
        return sid;
    }

    /** Idles the main looper (where Volley and TaskManager answer) until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Plays WeChat: sends resp to the app's entry activity (WXEntryActivity, WXPayEntryActivity)
     * through the SDK's own channel, as WeChat does, and runs that activity.
     */
    public static <A extends Activity> A wechatResponds(Class<A> entry, BaseResp resp) {
        APP app = (APP) RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(entry, intent).setup().get();
    }
}
