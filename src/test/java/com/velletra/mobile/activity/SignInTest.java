/*
 * Robolectric tests of WeChat sign-in, phone binding, and the handling of a 401 reply to a request
 * that carries an expired session. Screens are opened through open, which records each controller
 * so that close can pause, stop and destroy them all after the test. signInWithWeChat also calls
 * close and restarts the server first, so a second sign-in in one test starts from clean screens
 * and data. The session is checked through T.isLogin and the session id in APP's preferences.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velletra.mobile.R;
import com.velletra.mobile.TestSupport;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.client.T;
import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TPageRequest;
import com.velletra.mobile.model.UserInfoResult;
import com.velletra.mobile.presenter.UserInfoPresenter;
import com.velletra.mobile.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import welriro.rio.helper.json.G;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Controllers in opening order. The list is cleared after teardown, so a second call to close
     * destroys nothing twice.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <A extends android.app.Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Destroys the screens, so none stays registered on the EventBus. */
    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            // Runs pause, stop and destroy in lifecycle order, so the screens unregister from the
            // EventBus.
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** WeChat login through WXLoginActivity; the seeded user has no phone yet, so binding opens. */
    private PhoneBindingActivity signInWithWeChat() {
        close();
        TestSupport.startServer();
        WXLoginActivity login = open(WXLoginActivity.class, null);
        login.findViewById(R.id.wx_login).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        // Delivers a WeChat auth response with code wx-code-1 to WXEntryActivity. The login screen
        // finishes once the sign-in has been handled.
        TestSupport.wechatResponds(WXEntryActivity.class, resp);
        waitFor(login::isFinishing);
        // The next screen is read from the application's shadow rather than the login activity's,
        // because the binding screen is started there.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneBindingActivity.class.getName(), next.getComponent().getClassName());
        return open(PhoneBindingActivity.class, next);
    }

    /** How many login screens main has started since the last look. */
    private static int logins(MainActivity main) {
        int logins = 0;
        // Drains every queued intent, so the next call counts only newer starts. Intents without a
        // component are not counted.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(WXLoginActivity.class.getName())) logins++;
        }
        return logins;
    }

    private void bind(PhoneBindingActivity binding, String mobile) {
        binding.phone.setText(mobile);
        binding.findViewById(R.id.ok_btn).performClick();
        // The binding screen finishes whether the number is accepted or refused, so the test can
        // assert either outcome afterwards.
        waitFor(binding::isFinishing);
    }

    @Test
    public void weChatSignInStoresTheSession() {
        assertFalse(T.isLogin());
        signInWithWeChat();
        assertTrue(T.isLogin());
    }

    @Test
    public void bindingSavesTheSessionOnlyWhenItSucceeds() {
        // The first attempt uses a number that belongs to another member. It is refused and no
        // session is saved.
        bind(signInWithWeChat(), "13800000002"); // another member's number: refused
        assertFalse(T.isLogin());

        // A second sign-in closes the first screens and restarts the server before binding a free
        // number.
        PhoneBindingActivity binding = signInWithWeChat();
        bind(binding, "13800000009");
        // The saved session id must be the one from the binding reply.
        assertEquals(binding.sessionTokenResult.result.session_id, APP.getPref().getSessionId());
    }

    @Test
    public void replyWithCode401OpensLogin() {
        TestSupport.startServer();
        MainActivity main = open(MainActivity.class, null);
        // The expired session is set after main opens. The two requests below carry it.
        APP.getPref().setSessionId("expired");
        int[] done = {0};
        // Two requests fail with 401, yet the assertion below allows only one login screen.
        for (int i = 0; i < 2; i++) { // a screen's two requests with the expired session
            // id() supplies customer 10001, and onPostExecute counts finished requests so the test
            // knows when both have ended.
            new UserInfoPresenter() {
                @Override
                public String id() {
                    return "10001";
                }

                @Override
                public void onPostExecute() {
                    done[0]++;
                }
            }.async();
        }
        waitFor(() -> done[0] == 2);
        assertEquals(1, logins(main)); // one login screen
        assertFalse(T.isLogin());
    }

    @Test
    public void pagedReplyWithCode401OpensLogin() {
        TestSupport.startServer();
        MainActivity main = open(MainActivity.class, null);
        APP.getPref().setSessionId("expired");
        boolean[] done = {false};
        // The same rule is checked for the paged path through TPageRequest.refresh. The request
        // parses the reply into UserInfoResult and ignores success and end.
        new TPageRequest<UserInfoResult>() {
            public UserInfoResult doInBackground(String data) {
                return G.toObject(data, UserInfoResult.class);
            }

            public TApi getApi() {
                return new TApi("/velletra/front/shopping/guide/{ent_id}/customer/10001");
            }

            public void onSuccess(UserInfoResult result, int page) {
            }

            public void onEnd(int page) {
            }

            @Override
            public void onPostExecute() {
                done[0] = true;
            }
        }.refresh();
        waitFor(() -> done[0]);
        // One login screen is expected here as well.
        assertEquals(1, logins(main));
    }
}
