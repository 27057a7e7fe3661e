/*
 * Robolectric tests of the home tab of MainActivity: its ads, the nearest store, the double back
 * press, switching store, the seckill list and the coupon centre. Before each test the user is
 * signed in, the location is set beside agent 3, and the current, in-store and online stores are
 * cleared, so the home tab has to choose them again. Screens opened through open are destroyed
 * after each test. The tests poll with waitFor for the asynchronous replies, and check coupon
 * records directly in Db.
 */
package com.velletra.mobile.framents;

import static com.velletra.mobile.TestSupport.signIn;
import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.velletra.mobile.R;
import com.velletra.mobile.activity.CouponCenterActivity;
import com.velletra.mobile.activity.CouponDetailActivity;
import com.velletra.mobile.activity.MainActivity;
import com.velletra.mobile.activity.SeckillProductListActivity;
import com.velletra.mobile.activity.StoreListSelectActivity;
import com.velletra.mobile.data.DataCenter;
import com.velletra.stub.Db;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home tab (starter tab of MainActivity), its store switch, and the seckill list and coupon centre it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Every controller opened by the test, for close to tear down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <A extends android.app.Activity> A open(Class<A> type) {
        ActivityController<A> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void setUp() throws Exception {
        signIn();
        // Located beside 宝安海雅缤纷城 (agent 3), the nearest in-store agent.
        DataCenter.setBdLocation(new BDLocation(22.5551, 113.8831, new Address("宝安区建安一路", "广东省")));
        // Cleared so that the home tab must pick the stores itself.
        DataCenter.setCurrentStore(null);
        DataCenter.setStoreShopping(null);
        DataCenter.setOnlineShopping(null);
    }

    /** Destroys the screens, so none stays registered on the EventBus. */
    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            // Runs pause, stop and destroy in lifecycle order. Unlike SignInTest, the list is not
            // cleared afterwards.
            controller.pause().stop().destroy();
        }
    }

    static View item(RecyclerView list, int position) {
        // Builds and binds a fresh holder through the adapter, so any position works whether or
        // not it is on screen.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheAdsAndTheNearestStore() {
        MainActivity main = open(MainActivity.class);
        TextView label = main.findViewById(R.id.location_address);
        // A visible ad area means the home tab's replies have arrived.
        waitFor(() -> main.findViewById(R.id.adv_layout).getVisibility() == View.VISIBLE);
        // The label shows the nearest store's name followed by three spaces.
        assertTrue(label.getText().toString().startsWith("宝安海雅缤纷城   "));
        // Agent 2 is chosen as the online agent.
        assertEquals("2", DataCenter.onlineShopping.id);
        // Entries open their screens.
        main.findViewById(R.id.seckill).performClick();
        assertEquals(SeckillProductListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Idling lets the first tap's pending work run before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.switch_address).performClick();
        assertEquals(StoreListSelectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceOnTheMainScreenToastsThenLeaves() {
        MainActivity main = open(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.adv_layout).getVisibility() == View.VISIBLE); // its requests answered
        pressBack(main);
        // The first back press shows a view with id toast and keeps the activity. A second press
        // finishes it.
        waitFor(() -> main.findViewById(R.id.toast) != null && main.findViewById(R.id.toast).isShown());
        assertEquals(main.getString(R.string.toast_on_back_home), text(main.getWindow().getDecorView(), R.id.toast));
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    static void pressBack(android.app.Activity activity) {
        // Sends a full press: a down event, then an up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void switchingStoreChangesTheCurrentStore() {
        MainActivity main = open(MainActivity.class);
        TextView label = main.findViewById(R.id.location_address);
        waitFor(() -> label.getText().toString().startsWith("宝安"));
        StoreListSelectActivity select = open(StoreListSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // Only in-store agents (type 0) are listed, nearest first.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("南山购物中心", text(item(list, 1), R.id.name));
        item(list, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms in the dialog. Idling then lets the change reach the store, the select screen
        // and main's label.
        dialog.findViewById(R.id.right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", DataCenter.getCurrentStore().id);
        assertTrue(select.isFinishing());
        assertTrue(label.getText().toString().startsWith("南山购物中心"));
    }

    @Test
    public void seckillListListsTheSeckillProductsOfATag() {
        SeckillProductListActivity activity = open(SeckillProductListActivity.class);
        TabLayout tags = activity.findViewById(R.id.classify_tab);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three tabs and two seckill products at first. Tab 2 narrows the list to one.
        waitFor(() -> tags.getTabCount() == 3 && list.getAdapter().getItemCount() == 2);
        tags.getTabAt(2).select();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = item(list, 0);
        assertEquals("跑步鞋", text(row, R.id.item_product_name));
        assertEquals("¥299.00", text(row, R.id.item_product_price));
    }

    private int userCoupons(String couponId) {
        int n = 0;
        for (JsonElement e : Db.list("user_coupons")) {
            // Counts the user_coupons rows whose coupon_id matches.
            n += e.getAsJsonObject().get("coupon_id").getAsString().equals(couponId) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void receivingACouponMovesItToTheUsersCouponsOnce() {
        CouponCenterActivity activity = open(CouponCenterActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The button reads 立即领取 before the coupon is received.
        assertEquals("立即领取", text(item(list, 0), R.id.get_btn));
        item(list, 0).findViewById(R.id.get_btn).performClick();
        // After receiving, the button text changes and one row for coupon 31 is saved.
        waitFor(() -> "敬请期待".equals(text(item(list, 0), R.id.get_btn)));
        assertEquals(1, userCoupons("31"));
        // Received already: the detail refuses another.
        item(list, 0).performClick();
        // Builds the detail screen from the intent that the row click started.
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.findViewById(R.id.use_btn).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.use_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 1 and the detail screen stays open.
        assertEquals(1, userCoupons("31"));
        assertTrue(!detail.isFinishing());
    }
}
