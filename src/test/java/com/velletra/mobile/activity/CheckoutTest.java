/*
 * Runs checkout from the cart through settlement, coupon choice and order creation, and then a
 * WeChat payment that the user cancels, against the Db-backed server. The intent the cart uses to
 * start SettlementActivity is kept and reused at the end, so a second settlement of the same
 * selection shows which coupons are still offered. couponRows and names read the coupon dialog's
 * RecyclerView after forcing a measure and layout, so that its rows exist as children that can be
 * read.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.CartTestSupport.addToCart;
import static com.velletra.mobile.CartTestSupport.all;
import static com.velletra.mobile.CartTestSupport.click;
import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velletra.mobile.CartTestSupport;
import com.velletra.mobile.R;
import com.velletra.mobile.TestSupport;
import com.velletra.mobile.framents.CartFragment;
import com.velletra.mobile.wxapi.WXPayEntryActivity;
import com.velletra.stub.Db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /** Taps the settlement's coupon entry; the dialog's coupon rows, laid out. */
    static RecyclerView couponRows(SettlementActivity settlement) {
        click(settlement.findViewById(R.id.coupon_layout));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        // measure(0, 0) passes UNSPECIFIED specs. The 1000 px layout then binds as many rows as
        // fit, and getChildAt can see only those rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return rows;
    }

    static List<String> names(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        // Names are read in on-screen order, and only from the rows that couponRows laid out.
        for (int i = 0; i < rows.getChildCount(); i++) out.add(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return out;
    }

    @Test
    public void checkoutOffersTheUsersCouponsAndMakesAnUnpaidOrderThatUsesTheChosenOne() {
        CartTestSupport.start("10002"); // has a default address in the agents' city: no freight
        addToCart("10002", 5001, 50011, 2);
        addToCart("10002", 5003, 50031, 1);
        CartActivity cartScreen = Robolectric.setupActivity(CartActivity.class);
        CartFragment cart = (CartFragment) cartScreen.getSupportFragmentManager().findFragmentById(R.id.cart_container);
        waitFor(() -> all(cart.getView(), R.id.icon_check).size() == 2);
        // Only the first row is ticked. The order later removes that line from the cart and leaves
        // 5003, so the first row is the 5001 line.
        click(all(cart.getView(), R.id.icon_check).get(0));
        click(cart.cart_settlement_btn);
        Intent toSettlement = shadowOf(cartScreen).getNextStartedActivity();
        SettlementActivity settlement = Robolectric.buildActivity(SettlementActivity.class, toSettlement).setup().get();
        // Both the total and the address name must be filled before the coupon dialog is opened
        // and the price is compared.
        waitFor(() -> settlement.total_price.getText().toString().equals("¥48.00")
                && settlement.name.getText().toString().equals("老会员"));

        // Only the user's unused, unexpired coupons that ¥48 reaches: not the used, expired or
        // 满200 ones, nor another user's.
        RecyclerView rows = couponRows(settlement);
        assertEquals(Arrays.asList("满20减5", "10元无门槛券"), names(rows));
        click(rows.getChildAt(0));
        // ¥48.00 minus the 5 off from the first coupon gives ¥43.00.
        waitFor(() -> settlement.total_price.getText().toString().equals("¥43.00"));

        click(settlement.findViewById(R.id.cart_settlement_btn));
        // Submitting must create exactly one order and take the ticked line out of cart_items,
        // which leaves one line.
        waitFor(() -> Db.list("orders").size() == 1 && Db.list("cart_items").size() == 1);
        JsonObject order = Db.list("orders").get(0).getAsJsonObject();
        assertEquals("43.00", order.get("receivable_amt").getAsString());
        assertEquals(5003, Db.list("cart_items").get(0).getAsJsonObject().get("prod_id").getAsInt());

        // WeChat answers the pay request as cancelled: the result screen shows it unpaid
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // wechatResponds sends the PayResp through the SDK's channel and sets up
        // WXPayEntryActivity. The intent that activity starts is read from Robolectric's shared
        // queue of started activities.
        TestSupport.wechatResponds(WXPayEntryActivity.class, cancelled);
        Intent next = shadowOf(settlement).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes a missing extra fail the check, just as a true value would.
        assertFalse(next.getBooleanExtra("result", true));
        PaymentResultActivity result = Robolectric.buildActivity(PaymentResultActivity.class, next).setup().get();
        assertEquals("支付失败", result.pay_result.getText().toString());
        // `order` is the stored object, so this reads the status after the cancelled payment:
        // still 1.
        assertEquals(1, order.get("order_status").getAsInt());

        // The order used the coupon: settling again no longer offers it.
        SettlementActivity again = Robolectric.buildActivity(SettlementActivity.class, toSettlement).setup().get();
        waitFor(() -> again.total_price.getText().toString().equals("¥48.00"));
        // Only the no-minimum coupon is still offered, because the first one now belongs to the
        // order.
        assertEquals(Arrays.asList("10元无门槛券"), names(couponRows(again)));
    }
}
