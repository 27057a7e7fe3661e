/*
 * Drives the order detail and logistics screens under Robolectric against orders created through
 * OrderTestSupport. Each test signs in, builds a shipped order for a product id, starts the
 * activity with that order's id in the intent, and checks the rendered fields. waitFor polls until
 * the asynchronous loads have updated the views. The detail test then confirms receipt, and checks
 * both the screen and the returned order JSON for the change.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.velletra.mobile.OrderTestSupport;
import com.velletra.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void detailShowsThePickupOrderWithItsQrCodeAndReceiptCompletesIt() throws Exception {
        OrderTestSupport.signIn();
        JsonObject order = OrderTestSupport.shipped(5002); // 茉莉绿茶: store pickup
        // The extra key here is order_id, while the logistics test below passes orderid.
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", order.get("id").getAsString())).setup().get();
        // waitFor polls until the status text appears, so the assertions below run against a
        // loaded order.
        waitFor(() -> a.order_status_des.getText().toString().equals("待收货"));
        assertEquals("订单号：" + order.get("order_code").getAsString(), a.order_no.getText().toString());
        assertEquals(View.VISIBLE, a.member_card_qrcode.getVisibility());
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());

        a.confirm_receipt_btn.performClick();
        waitFor(() -> a.order_status_des.getText().toString().equals("已完成") && a.comment_btn.getVisibility() == View.VISIBLE);
        // The JsonObject returned by shipped is read again here, so the status the confirm click
        // left in it is seen directly; it ends at 4.
        assertEquals(4, order.get("order_status").getAsInt());
        waitFor(() -> a.apple_return_btn.getVisibility() == View.VISIBLE); // within the after-sales window
    }

    @Test
    public void logisticsShowTheShipperAndTraces() throws Exception {
        OrderTestSupport.signIn();
        JsonObject order = OrderTestSupport.shipped(5001);
        LogisticsListActivity a = Robolectric.buildActivity(LogisticsListActivity.class,
                new Intent().putExtra("orderid", order.get("id").getAsString())).setup().get();
        // Waiting for the tracking number line also ensures the logistics data is in before the
        // trace count is checked.
        waitFor(() -> a.logistics_no.getText().toString().equals("物流单号：SF1"));
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
    }
}
