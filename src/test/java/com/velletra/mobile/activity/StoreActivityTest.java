/*
 * Robolectric tests of the store screen: its home, category, product and service pages under a
 * bottom navigation, liking the store, the tag filter, the sort columns, the banner ads and an
 * unknown store. Each test restarts the server with agent 1 as the current store. Stores are
 * opened through an in-app storeMain link, so the screen gets the intent that ProtocolHandleHelper
 * builds. Only one store screen lives at a time: openStore closes the previous one, and close
 * first waits 200 ms of wall time so that replies still in flight reach a live screen. Page
 * content is checked as the joined text of the visible TextViews.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velletra.mobile.R;
import com.velletra.mobile.TestSupport;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.framents.StoreClassifyFragment;
import com.velletra.mobile.framents.StoreHomeFragment;
import com.velletra.mobile.framents.StoreLikeFragment;
import com.velletra.mobile.framents.StoreProductFragment;
import com.velletra.mobile.framents.StoreServiceFragment;
import com.velletra.mobile.model.AdResult;
import com.velletra.mobile.model.StoreResult;
import com.velletra.mobile.utils.ProtocolHandleHelper;
import com.velletra.stub.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    /**
     * The current store screen. It is null until the first openStore call and is replaced on each
     * later one.
     */
    private ActivityController<StoreActivity> controller;

    @Before
    public void setUp() {
        TestSupport.startServer();
        StoreResult.Store agent = new StoreResult.Store();
        agent.id = "1";
        DataCenter.setCurrentStore(agent);
    }

    @After
    public void close() {
        if (controller != null) {
            // Waits 200 ms of real time, not looper time, before tearing down.
            long end = System.currentTimeMillis() + 200; // answers still on their way reach the live screen
            waitFor(() -> System.currentTimeMillis() > end);
            controller.pause().stop().destroy();
        }
    }

    /** Opens a store the way an in-app store link does (ProtocolHandleHelper, "storeMain"). */
    private StoreActivity openStore(String sid) {
        close();
        // A plain activity serves only as the link's source, so the intent it starts can be taken
        // from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProtocolHandleHelper.getInstance().handleUrl(from, "velletra-protocol://storeMain?SID=" + sid);
        Intent intent = shadowOf(from).getNextStartedActivity();
        controller = Robolectric.buildActivity(StoreActivity.class, intent).setup();
        return controller.get();
    }

    private Fragment page(StoreActivity store) {
        // The shown page is the primary navigation fragment of the nav host's child manager, not a
        // direct fragment of the activity.
        return store.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the bottom menu item and returns the page it shows. */
    private Fragment show(StoreActivity store, int item) {
        ((BottomNavigationView) store.findViewById(R.id.nav_view)).findViewById(item).performClick();
        // Idling commits the navigation change before page reads the shown fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return page(store);
    }

    /** The texts of the shown TextViews under view. */
    private static String texts(View view) {
        // A view that is not visible adds nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Adds each TextView's text followed by "|", depth first. A layout holding "A" and "B"
        // gives "A|B|".
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    private static void waitForText(View view, String text) {
        waitFor(() -> texts(view).contains(text));
    }

    @Test
    public void aStoreLinkOpensTheStoreHomeWithItsProducts() {
        StoreActivity store = openStore("101");
        // The intent built from the link carries agent_id "1".
        assertEquals("1", store.getIntent().getStringExtra("agent_id"));
        View home = page(store).getView();
        waitForText(home, "中性笔 12支装");
        String shown = texts(home);
        assertTrue(shown, shown.contains("晨光文具") && shown.contains("3人关注") && shown.contains("全部"));
        // Store 101 lists only its own products, and 茉莉绿茶 belongs to another store.
        assertFalse(shown, shown.contains("茉莉绿茶")); // another store's product
    }

    @Test
    public void eachMenuItemShowsItsPage() {
        StoreActivity store = openStore("101");
        BottomNavigationView nav = store.findViewById(R.id.nav_view);
        // Three parallel arrays: the menu item, the page class it must show, and a text that page
        // must contain. Home comes last, to check that returning to it works.
        int[] items = {R.id.store_classify_fragment, R.id.store_product_fragment, R.id.store_service_fragment, R.id.store_home_fragment};
        Class<?>[] pages = {StoreClassifyFragment.class, StoreProductFragment.class, StoreServiceFragment.class, StoreHomeFragment.class};
        String[] shows = {"文具", "中性笔 12支装", "保存图片", "晨光文具"};
        for (int i = 0; i < items.length; i++) {
            Fragment page = show(store, items[i]);
            assertEquals(pages[i], page.getClass());
            waitForText(page.getView(), shows[i]);
            assertEquals(items[i], nav.getSelectedItemId());
        }
    }

    @Test
    public void likingTheStoreStoresIt() {
        // The user signs in before the store opens, so the like is sent with a session.
        TestSupport.signIn();
        View home = page(openStore("101")).getView();
        waitForText(home, "3人关注");
        home.findViewById(R.id.icon_like_store).performClick();
        // The dialog shown by the tap. Once it closes, the reply has arrived.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // The user's liked stores list it, and the store, opened again, counts it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoreLikeFragment likes = new StoreLikeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, likes).commitNow();
        waitForText(likes.getView(), "晨光文具");
        // Opening store 101 again shows 4 followers, one more than the 3 before the like.
        waitForText(page(openStore("101")).getView(), "4人关注");
    }

    @Test
    public void likingWithoutSignInChangesNothing() {
        // Counts the like rows first. Signed out, the tap ends in the toast 操作失败 and adds no row.
        int likes = Db.list("likes").size();
        View home = page(openStore("101")).getView();
        waitForText(home, "3人关注");
        home.findViewById(R.id.icon_like_store).performClick();
        waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(likes, Db.list("likes").size());
    }

    /** Adds a second product to store 101: 铅笔, tagged 饮品, cheaper and more sold than 中性笔. */
    private static void addPencil() {
        // deepCopy keeps product 5001 itself unchanged. The copy keeps 5001's store and other
        // fields.
        JsonObject cheap = Db.find("products", "id", "5001").deepCopy();
        cheap.addProperty("id", 5009);
        cheap.addProperty("name", "铅笔");
        cheap.addProperty("sales", 500);
        cheap.addProperty("price", "2.00");
        // Tag id 2 gives store 101 a second tag, and with it a third tab.
        cheap.addProperty("product_tag_id", "2");
        Db.list("products").add(cheap);
    }

    @Test
    public void aTagTabShowsOnlyItsProducts() {
        addPencil();
        View home = page(openStore("101")).getView();
        waitForText(home, "铅笔");
        TabLayout tabs = home.findViewById(R.id.product_tag_tab);
        assertEquals(3, tabs.getTabCount()); // 全部, 办公, 食品: the tags of this store's products
        tabs.getTabAt(2).select();
        // Waits until 中性笔 is gone, which shows the filter has been applied.
        waitFor(() -> !texts(home).contains("中性笔"));
        assertTrue(texts(home).contains("铅笔"));
    }

    @Test
    public void productSortTogglesItsDirection() {
        addPencil();
        StoreActivity store = openStore("101");
        View page = show(store, R.id.store_product_fragment).getView();
        waitForText(page, "中性笔 12支装");
        String shown = texts(page);
        // The default order is by sales, most first, so 铅笔 with 500 sales leads.
        assertTrue(shown, shown.indexOf("铅笔") < shown.indexOf("中性笔")); // by sales, most first
        assertTrue(order(page, R.id.count_layout)); // sales again: least first
        // A newly chosen column starts descending, so 中性笔 at a price above 2.00 comes first.
        assertTrue(order(page, R.id.price_layout)); // another column starts descending: dearest first
        // A second tap on price turns the order ascending, so 铅笔 leads again.
        assertFalse(order(page, R.id.price_layout));
    }

    /** Taps a sort column, waits for the list and tells whether 中性笔 now comes before 铅笔. */
    private static boolean order(View page, int column) {
        page.findViewById(column).performClick();
        // The dialog is taken right after the tap, so it is the loading dialog that the sort
        // opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return texts(page).indexOf("中性笔") < texts(page).indexOf("铅笔");
    }

    @Test
    public void aBannerAdWithoutAWebLinkOpensItsAppPage() {
        StoreActivity store = openStore("101");
        ViewGroup flow = page(store).getView().findViewById(R.id.adViewPager);
        // Waits until the banner views have been added.
        waitFor(() -> flow.getChildCount() > 0);
        View ad = null;
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Each banner child carries its AdResult.Ad as its tag. The last child with an empty
            // url is the one kept.
            if (((AdResult.Ad) flow.getChildAt(i).getTag()).url.isEmpty()) { // the ad to all categories has no web link
                ad = flow.getChildAt(i);
            }
        }
        ad.performClick();
        assertEquals(ClassifyActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownStoreShowsNoServiceCode() {
        // 999 is a store id that the server data does not hold.
        StoreActivity store = openStore("999");
        StoreServiceFragment service = (StoreServiceFragment) show(store, R.id.store_service_fragment);
        // The service page shows its empty view and hides the content.
        waitFor(() -> service.empty_content.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, service.content_layout.getVisibility());
    }
}
