/*
 * Robolectric tests of the cart page inside CartActivity: totals that follow the selection,
 * deleting lines, choosing between online and in-store settlement, sold-out rows and a long press.
 * Before each test, CartTestSupport starts things for user 10001 and gives the cart two lines:
 * product 5001 with sku 50011 times 2, and product 5003 with sku 50031 times 1. The test then
 * waits until both agents and both check icons are shown. Views are found with all, which collects
 * the views under the fragment that have a given id, and taps go through CartTestSupport.click.
 */
package com.velletra.mobile.framents;

import static com.velletra.mobile.CartTestSupport.addToCart;
import static com.velletra.mobile.CartTestSupport.all;
import static com.velletra.mobile.CartTestSupport.click;
import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velletra.mobile.CartTestSupport;
import com.velletra.mobile.R;
import com.velletra.mobile.activity.CartActivity;
import com.velletra.mobile.activity.SettlementActivity;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.SettlementProductBean;
import com.velletra.mobile.model.StoreResult;
import com.velletra.stub.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    CartActivity activity;
    CartFragment cart;

    @Before
    public void openCart() {
        CartTestSupport.start("10001");
        addToCart("10001", 5001, 50011, 2);
        addToCart("10001", 5003, 50031, 1);
        activity = Robolectric.setupActivity(CartActivity.class);
        cart = (CartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cart_container);
        // Two agents, one per line, each with its own check icon.
        waitFor(() -> cart.cartAgents.size() == 2 && all(cart.getView(), R.id.icon_check).size() == 2);
    }

    private String total() {
        return cart.cart_total_price.getText().toString();
    }

    @Test
    public void listsTheCartAndTheTotalFollowsTheSelection() {
        // Nothing is selected at first, so the total is zero.
        assertEquals("¥0.00", total());
        click(all(cart.getView(), R.id.icon_check).get(0));
        assertEquals("¥48.00", total());
        click(cart.cart_all_check);
        // Selecting both lines gives 447.00, so the second line adds 447.00 - 48.00 = 399.00.
        assertEquals("¥447.00", total());
    }

    @Test
    public void deletingTheSelectionEmptiesTheCartOnTheStandIn() {
        // Edit mode shows the delete button, which the wait below depends on.
        click(cart.edit_cart);
        waitFor(() -> cart.cart_delete_btn.getVisibility() == View.VISIBLE);
        click(cart.cart_all_check);
        click(cart.cart_delete_btn);
        // Confirms with the dialog's right button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        waitFor(() -> cart.cart_empty.getVisibility() == View.VISIBLE);
        // The deletion must reach the server's records, not just the screen.
        assertEquals(0, Db.list("cart_items").size());
    }

    @Test
    public void onlineAndStoreGoodsTogetherAskWhichToSettle() {
        StoreResult.Store online = new StoreResult.Store();
        online.id = "1";
        // Makes agent 1 the online agent. After the reload, the first cart agent reports
        // agent_type 1.
        DataCenter.onlineShopping = online;
        cart.getCartlist();
        waitFor(() -> cart.cartAgents.get(0).agent_type == 1);
        click(cart.cart_all_check);
        click(cart.cart_settlement_btn);
        // With both kinds selected, the settle button starts nothing yet and opens a choice dialog
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog choice = ShadowDialog.getLatestDialog();
        // Choosing online passes only the online agent's goods: one product, 5001.
        click(choice.findViewById(R.id.online_settlement));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), intent.getComponent().getClassName());
        SettlementProductBean bean = (SettlementProductBean) intent.getSerializableExtra("bean");
        assertEquals(1, bean.products.size());
        assertEquals(5001, bean.products.get(0).product_id);
        // Clears the static field so that later tests don't see an online agent.
        DataCenter.onlineShopping = null;
    }

    @Test
    public void aSoldOutItemHasNoQuantityStepper() {
        // Sets the stock of product 5003's first sku to "0" before the reload.
        Db.find("products", "id", "5003").getAsJsonArray("product_skus").get(0).getAsJsonObject().addProperty("remain_stock", "0");
        cart.getCartlist();
        waitFor(() -> all(cart.getView(), R.id.invalid_product).stream().anyMatch(v -> v.getVisibility() == View.VISIBLE));
        // Only the in-stock line keeps a visible quantity stepper, so the count is 1.
        assertEquals(1, all(cart.getView(), R.id.cart_num_layout).stream().filter(v -> v.getVisibility() == View.VISIBLE).count());
    }

    @Test
    public void aLongPressAsksToDeleteAndOpensNoProduct() {
        // The row is the parent of the first quantity stepper.
        View row = (View) all(cart.getView(), R.id.cart_num_layout).get(0).getParent();
        long now = SystemClock.uptimeMillis();
        row.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the looper 200 ms past the long-press timeout lets the long-press callback
        // fire between the down and up events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.onTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        // The press opens a dialog and starts no product screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
