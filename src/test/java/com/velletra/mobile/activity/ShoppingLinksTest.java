/*
 * Robolectric tests of the shopping tab inside MainActivity and of the custom brand page, driving
 * their tag tabs, shortcut list and advert grid, and checking which screen an in-app link starts.
 * Each test first calls ShoppingScreensTest.agentOne, which restarts the server and makes agent 1
 * the current store. Each test then polls with waitFor until the asynchronous replies have filled
 * the lists, and only then asserts. The shopping tab is reached by posting a TabEvent on the
 * default EventBus. The controller kept in a field is destroyed after each test.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static com.velletra.mobile.activity.ShoppingScreensTest.item;
import static com.velletra.mobile.activity.ShoppingScreensTest.names;
import static com.velletra.mobile.activity.ShoppingScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velletra.mobile.R;
import com.velletra.mobile.event.TabEvent;
import com.velletra.mobile.utils.ProtocolHandleHelper;
import com.velletra.stub.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

/** The shopping tab and the brand page, and the in-app links they open. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingLinksTest {

    /**
     * Set only by openShoppingTab. It stays null in the brand-page test, which is why close checks
     * it before destroying.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        ShoppingScreensTest.agentOne();
    }

    @After
    public void close() {
        if (controller != null) {
            // Ends the main screen's lifecycle so that the next test builds a fresh one.
            controller.destroy();
        }
    }

    /** The main screen, switched to its shopping tab. */
    private Fragment openShoppingTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Index 1 selects the shopping tab. The switch is handled on the main looper, so the idle
        // call below must run first, or findFragmentByTag could still return null.
        EventBus.getDefault().post(new TabEvent(1));
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().getSupportFragmentManager().findFragmentByTag("main/tabs/shopping");
    }

    @Test
    public void shoppingTabListsTheProductsOfTheChosenTag() {
        Fragment tab = openShoppingTab();
        TabLayout tags = tab.getView().findViewById(R.id.product_tag_tab);
        RecyclerView products = tab.getView().findViewById(R.id.product_list);
        // Three tabs are the all tab plus two tags, and before any filter the list holds two
        // products.
        waitFor(() -> tags.getTabCount() == 3 && products.getAdapter().getItemCount() == 2); // all, and the tags of the agent's products
        assertEquals("办公", tags.getTabAt(1).getText().toString());

        // Selecting the first tag narrows the list to one product. Its names are compared through
        // the list's toString form.
        tags.getTabAt(1).select();
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        assertEquals("[中性笔 12支装]", names(products, R.id.item_product_name).toString());

        // A shortcut opens the screen its in-app link names.
        RecyclerView shortcuts = tab.getView().findViewById(R.id.shortcut_recyclerView);
        waitFor(() -> shortcuts.getAdapter().getItemCount() == 2);
        item(shortcuts, 0).performClick();
        assertEquals(ClassifyActivity.class.getName(), next(controller.get()));
    }

    @Test
    public void advertGridEntryOpensItsProduct() {
        // Edits the seeded ad record 12 before the screen loads. Its second home template is then
        // served with type 2, and its first entry with id 125.
        JsonObject module = Db.find("ads", "id", "12").getAsJsonArray("home_templates").get(1).getAsJsonObject();
        module.addProperty("type", 2); // two columns
        module.getAsJsonArray("contents").get(0).getAsJsonObject().addProperty("id", 125); // the entry's own id
        Fragment tab = openShoppingTab();
        RecyclerView ads = tab.getView().findViewById(R.id.ad_recyclerView);
        waitFor(() -> ads.getAdapter().getItemCount() == 2);
        // Row 1 of the ad list is itself a RecyclerView. The helper binds that grid's first entry
        // and clicks it.
        item((RecyclerView) item(ads, 1), 0).performClick();
        // The started intent must carry product_id 5002 rather than the entry's id 125. A missing
        // extra would read as the default 0.
        assertEquals(5002, shadowOf(controller.get()).getNextStartedActivity().getIntExtra("product_id", 0));
    }

    @Test
    public void brandPageLinkFiltersItsProductsByTag() {
        ClassifyActivity from = Robolectric.setupActivity(ClassifyActivity.class);
        // ProtocolHandleHelper starts the page from the ClassifyActivity. The test takes that
        // queued intent and builds CustomPageActivity from it itself, because Robolectric does not
        // launch started activities.
        ProtocolHandleHelper.getInstance().handleUrl(from, "velletra-protocol://customPage?id=1");
        Intent intent = shadowOf(from).getNextStartedActivity();
        CustomPageActivity page = Robolectric.buildActivity(CustomPageActivity.class, intent).setup().get();
        TabLayout tags = page.findViewById(R.id.product_tag_tab);
        RecyclerView products = page.findViewById(R.id.product_list);
        // The adapter is checked for null because the product list may have no adapter until the
        // page's reply arrives.
        waitFor(() -> tags.getTabCount() == 3 && products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        assertEquals("南山品牌馆", page.title.getText().toString());

        // Tab 2 is the second tag, which leaves one product.
        tags.getTabAt(2).select();
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        assertEquals("[茉莉绿茶 大杯]", names(products, R.id.item_product_name).toString());
    }
}
