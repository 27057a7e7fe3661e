/*
 * Covers the mine tab in MainActivity and the screens it opens: profile editing, coupons and their
 * refund, points, likes, browsing records, comments and settings. Before each test, a session is
 * stored through TestSupport and DataCenter.userInfo is set to user 10001. Tests add the rows they
 * need straight into Db lists and open screens with open(), so that the @After method can close
 * every one of them. They wait for server answers with waitFor. mineTab finds the mine fragment by
 * its tag, because the other tabs' views reuse some of the same ids.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.velletra.mobile.R;
import com.velletra.mobile.TestSupport;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.model.UserInfoResult;
import com.velletra.mobile.view.widget.WheelView;
import com.velletra.stub.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Holds every controller created by open(), in order, so that close() can pause, stop and
     * destroy each one after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <A extends android.app.Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void signIn() {
        TestSupport.signIn();
        // Rows added by like() and viewed() use the same user id, 10001.
        DataCenter.userInfo = new UserInfoResult.UserInfo();
        DataCenter.userInfo.user_id = "10001";
    }

    /** Lets the answers still on their way (the coupon poll) land before the screens close. */
    @After
    public void close() throws InterruptedException {
        // Ten rounds of idling, with 20 ms sleeps, give about 200 ms for late answers to reach the
        // main looper before the screens are destroyed.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (ActivityController<?> controller : opened) {
            // The lifecycle steps run in their normal order for every opened screen, including
            // those opened on top of others.
            controller.pause().stop().destroy();
        }
    }

    /** A like the user gave earlier (as ProductRoutes keeps them). */
    private static void like(int type, String target) {
        // type and target_id identify what was liked. The mine tab's like count counts these rows
        // for the user.
        JsonObject like = new JsonObject();
        like.addProperty("user_id", "10001");
        like.addProperty("type", type);
        like.addProperty("target_id", target);
        Db.list("likes").add(like);
    }

    /** A product the user looked at earlier (as ProductRoutes records it). */
    private static void viewed(String productId, String name, long time) {
        JsonObject log = new JsonObject();
        log.addProperty("user_id", "10001");
        log.addProperty("product_id", productId);
        // ext_info is a JSON string, and the records list shows the name it holds.
        log.addProperty("ext_info", "{\"name\": \"" + name + "\"}");
        log.addProperty("log_time", time);
        Db.list("behave_logs").add(log);
    }

    private static JsonObject coupon(int id) {
        // Db.find matches ids as strings, so the int is converted. The row returned is the stored
        // one, so changes to it reach the server.
        return Db.find("user_coupons", "id", String.valueOf(id));
    }

    /** The rows a RecyclerView shows, once it has some. */
    private static int rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        // A hidden list, or one with no adapter yet, counts as 0, so an empty state that hides the
        // list reads as no rows.
        return rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null ? rv.getAdapter().getItemCount() : 0;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The mine tab's view: MainActivity also holds the other tabs, whose views share some ids. */
    private static View mineTab(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main/tabs/mine");
        return tab == null ? null : tab.getView();
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachEntry() {
        APP.getPref().setPreference("card_code", "C10001"); // stored at sign-in for a member with a card
        like(1, "5002");
        // These two likes make the like count "2".
        like(2, "201");
        // granted, so the home tab (the starter) asks for none and starts nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // The last menu item is the mine tab.
        android.view.MenuItem mine = nav.getMenu().getItem(nav.getMenu().size() - 1);
        assertEquals("我的", mine.getTitle().toString());
        nav.setSelectedItemId(mine.getItemId());
        // The name and the coupon count come from server answers, so the test waits for both
        // before reading the other counts.
        waitFor(() -> mineTab(main) != null
                && "微信用户".equals(((TextView) mineTab(main).findViewById(R.id.pcn_user_name)).getText().toString())
                && "2".equals(((TextView) mineTab(main).findViewById(R.id.coupon)).getText().toString()));
        assertEquals("2", ((TextView) mineTab(main).findViewById(R.id.like_count)).getText().toString());
        assertEquals("100", ((TextView) mineTab(main).findViewById(R.id.member_point)).getText().toString());
        // entries and screens are matched by index: tapping entries[i] must start screens[i].
        int[] entries = {R.id.user_info_layout, R.id.coupon_layout, R.id.like_layout, R.id.point_layout, R.id.mine_comment,
                R.id.view_history, R.id.setting_img, R.id.member_scan_layout, R.id.pcn_all_order, R.id.return_order, R.id.address_manager};
        Class<?>[] screens = {UserInfoActivity.class, MineCouponActivity.class, MineLikeActivity.class, MinePointActivity.class,
                MineCommentListActivity.class, MineBehavaLogListActivity.class, SettingActivity.class, MemberCardActivity.class,
                OrderListActivity.class, ReturnListActivity.class, AddressListActivity.class};
        // Keeps tapping the member entry and idling until some activity start is queued.
        // peekNextStartedActivity leaves that intent in the queue.
        waitFor(() -> {
            mineTab(main).findViewById(R.id.member_scan_layout).performClick(); // once the member QR code has come
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        for (int i = 0; i < entries.length; i++) {
            mineTab(main).findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Index 7 is MemberCardActivity, which is also opened from its intent and added to the
            // screens that close() shuts down.
            if (i == 7) {
                open(MemberCardActivity.class, next);
            }
        }
    }

    @Test
    public void profileChangesAreSaved() {
        UserInfoActivity info = open(UserInfoActivity.class, null);
        waitFor(() -> "微信用户".equals(info.name_tv.getText().toString()));
        assertEquals("男", info.sex_tv.getText().toString());
        info.name_tv.setText("小明");
        info.findViewById(R.id.sex_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sex = ShadowDialog.getLatestDialog();
        ((WheelView) sex.findViewById(R.id.deliver_list)).setCurrentItem(1);
        sex.findViewById(R.id.btn_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女", info.sex_tv.getText().toString());
        info.findViewById(R.id.save).performClick();
        waitFor(info::isFinishing);
        assertEquals("小明", Db.find("users", "user_id", "10001").get("name").getAsString());
        assertEquals(2, Db.find("users", "user_id", "10001").get("sex").getAsInt());
        // The province was not edited, so the saved profile keeps its stored value.
        assertEquals("广东省", Db.find("users", "user_id", "10001").get("province").getAsString());
    }

    @Test
    public void aBlankNameIsNotSent() {
        UserInfoActivity info = open(UserInfoActivity.class, null);
        waitFor(() -> "微信用户".equals(info.name_tv.getText().toString()));
        info.name_tv.setText("");
        info.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // The toast stops the save, so the stored name is unchanged.
        assertEquals("微信用户", Db.find("users", "user_id", "10001").get("name").getAsString());
    }

    @Test
    public void signedOutTheMineTabShowsNoCountsAndEveryEntryAsksForLogin() {
        // A null session id means signed out before MainActivity opens.
        APP.getPref().setSessionId(null);
        // granted, so the home tab (the starter) asks for none and starts nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(nav.getMenu().getItem(nav.getMenu().size() - 1).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        // Counts show "--" and the login prompt is visible while signed out.
        assertEquals("--", ((TextView) main.findViewById(R.id.like_count)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.pcn_notlogin).getVisibility());
        main.findViewById(R.id.point_layout).performClick();
        // Tapping the points entry starts WXLoginActivity instead of the points screen.
        assertEquals(WXLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterTheSessionEndsTheMineTabShowsTheLoginPromptAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(nav.getMenu().getItem(nav.getMenu().size() - 1).getItemId());
        // The login prompt is hidden once the signed-in profile has loaded.
        waitFor(() -> mineTab(main) != null && mineTab(main).findViewById(R.id.pcn_notlogin).getVisibility() == View.GONE);
        APP.getPref().setSessionId(null); // as a 401 answer does; the user then comes back without signing in
        // Resuming refreshes the tab, which now finds no session.
        opened.get(0).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mineTab(main).findViewById(R.id.pcn_notlogin).getVisibility());
    }

    @Test
    public void couponDetailShowsItsQrAndPollsUntilClosed() {
        MineCouponDetailActivity detail = open(MineCouponDetailActivity.class,
                intent(MineCouponDetailActivity.class).putExtra("id", 9001).putExtra("status", 1));
        waitFor(() -> "满100减10".equals(detail.name.getText().toString()));
        assertEquals(View.VISIBLE, detail.qrcode.getVisibility());
        // The QR code bitmap is 300 px wide.
        assertEquals(300, ((BitmapDrawable) detail.qrcode.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, detail.status_btn.getVisibility());
        // verified at the counter: the next poll shows the verified mark
        coupon(9001).addProperty("status", 2);
        // Three seconds of looper time lets the next poll run; waitFor then lets its answer land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> detail.status_btn.getVisibility() == View.VISIBLE);
    }

    @Test
    public void refundMovesAPurchaseToRefunded() {
        CouponBuyListActivity buys = open(CouponBuyListActivity.class, null);
        List<Fragment> tabs = buys.getSupportFragmentManager().getFragments();
        // Tab 0 lists bought coupons and tab 1 refunded ones; each starts with one seeded row.
        View bought = tabs.get(0).getView().findViewById(R.id.recyclerView);
        View refunded = tabs.get(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(bought) == 1 && rows(refunded) == 1);
        RecyclerView list = (RecyclerView) bought;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Tapping the bought row opens coupon 9002's detail, which offers a refund.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(buys).getNextStartedActivity();
        assertEquals(9002, next.getIntExtra("id", 0));
        MineCouponDetailActivity detail = open(MineCouponDetailActivity.class, next);
        waitFor(() -> "20元代金券".equals(detail.name.getText().toString()));
        assertEquals(View.VISIBLE, detail.return_btn.getVisibility());
        detail.return_btn.performClick();
        waitFor(() -> detail.return_btn.getVisibility() == View.GONE);
        // The refund sets refunded to 1 on the stored coupon row.
        assertEquals(1, coupon(9002).get("refunded").getAsInt());
        CouponBuyListActivity again = open(CouponBuyListActivity.class, null);
        View refundedNow = again.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        // A newly opened list loads again from the server and now counts two refunded rows.
        waitFor(() -> rows(refundedNow) == 2);
    }

    @Test
    public void pointsListByType() {
        // The balance comes from the intent extra, so it shows without waiting.
        MinePointActivity points = open(MinePointActivity.class, intent(MinePointActivity.class).putExtra("point", "100"));
        assertEquals("100", points.point_tv.getText().toString());
        View all = points.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        View income = points.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        // The first tab lists all the point records (2); the second lists only income (1).
        waitFor(() -> rows(all) == 2 && rows(income) == 1);
        RecyclerView list = (RecyclerView) income;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("+120", ((TextView) list.getChildAt(0).findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void removingALikeRemovesIt() {
        // Adds the one like that the likes list will show.
        like(2, "201");
        MineLikeActivity mine = open(MineLikeActivity.class, null);
        Fragment likes = mine.getSupportFragmentManager().getFragments().get(0);
        View list = likes.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ((RecyclerView) list).getChildAt(0).findViewById(R.id.delete_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.right_btn).performClick();
        waitFor(() -> likes.getView().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        // Searches the string form of the whole likes list, so no row may still name target 201.
        assertTrue(Db.list("likes").toString().indexOf("\"201\"") < 0);
    }

    @Test
    public void recordsAndCommentsListWhatIDid() {
        viewed("5002", "茉莉绿茶 大杯", 1717200000000L);
        viewed("5003", "跑步鞋", 1717286400000L);
        MineBehavaLogListActivity records = open(MineBehavaLogListActivity.class, null);
        RecyclerView viewed = records.refreshRecyclerView.getRefreshableView();
        waitFor(() -> viewed.getAdapter().getItemCount() == 2);
        viewed.measure(0, 0);
        viewed.layout(0, 0, 1000, 1000);
        // Newest first: the second record's log_time is 86,400,000 ms later, so it is the top row.
        assertEquals("跑步鞋", ((TextView) viewed.getChildAt(0).findViewById(R.id.item_product_name)).getText().toString());
        MineCommentListActivity comments = open(MineCommentListActivity.class, null);
        RecyclerView list = comments.refreshRecyclerView.getRefreshableView();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // This review text comes from the seeded comments for this user.
        assertEquals("一般般，笔帽有点松。", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void pullingUpWhileTheRecordsReloadShowsEachRecordOnce() throws InterruptedException {
        viewed("5002", "茉莉绿茶 大杯", 1717200000000L);
        viewed("5003", "跑步鞋", 1717286400000L);
        MineBehavaLogListActivity records = open(MineBehavaLogListActivity.class, null);
        RecyclerView viewed = records.refreshRecyclerView.getRefreshableView();
        waitFor(() -> viewed.getAdapter().getItemCount() == 2);
        // Resuming starts a reload, and the pull-up below starts while that reload is still in
        // flight.
        opened.get(opened.size() - 1).pause().resume(); // back on the screen: the records reload
        records.onPullUpToRefresh(records.refreshRecyclerView);
        // Fifty rounds of 20 ms, about one second, let both answers land.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Still two rows: the records that the reload and the pull-up both fetched are not listed
        // twice.
        assertEquals(2, viewed.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheMineTabIsShownAfterTheScreenIsRecreated() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(nav.getMenu().getItem(nav.getMenu().size() - 1).getItemId());
        waitFor(() -> mineTab(main) != null
                && "微信用户".equals(((TextView) mineTab(main).findViewById(R.id.pcn_user_name)).getText().toString()));
        // About 500 ms of idling lets the tab's pending answers land before the screen is
        // recreated.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        MainActivity again = (MainActivity) opened.get(opened.size() - 1).recreate().get(); // as after a rotation
        waitFor(() -> mineTab(again) != null
                && "微信用户".equals(((TextView) mineTab(again).findViewById(R.id.pcn_user_name)).getText().toString()));
        for (Fragment page : again.getSupportFragmentManager().getFragments()) {
            // Each fragment's tag is used as the failure message. Only the mine tab may be
            // visible; every other page must be hidden.
            assertEquals(page.getTag(), "main/tabs/mine".equals(page.getTag()), !page.isHidden());
        }
    }

    @Test
    public void versionCheckWithoutANewerVersionShowsTheNotice() {
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.version_check).performClick();
        // Waits for the notice dialog that the version check opens once its answer arrives.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);
        assertNotNull(message);
        assertEquals("当前已是最新版本", message.getText().toString());
    }
}
