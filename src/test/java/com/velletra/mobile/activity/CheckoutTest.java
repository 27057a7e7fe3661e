package com.velletra.mobile.activity;

import static com.velletra.mobile.CartTestSupport.addToCart;
import static com.velletra.mobile.CartTestSupport.click;
import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velletra.mobile.CartTestSupport;
import com.velletra.mobile.TestSupport;
import com.velletra.mobile.event.SettlementUpdateEvent;
import com.velletra.mobile.model.SettlementProductBean;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.wxapi.WXPayEntryActivity;
import com.velletra.stub.Db;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void checkoutMakesAnUnpaidOrderFromTheSnapshotAndTakesItOutOfTheCart() {
        CartTestSupport.start("10002"); // has a default address in the agents' city: no freight
        addToCart("10002", 5001, 50011, 2);
        addToCart("10002", 5003, 50031, 1);
        SettlementProductBean bean = new SettlementProductBean();
        bean.from_cart = 1;
        bean.products = new ArrayList<>();
        bean.products.add(new SettlementProductBean.SettlementProduct(5001, 2, 50011));
        SettlementActivity settlement = Robolectric.buildActivity(SettlementActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        waitFor(() -> settlement.total_price.getText().toString().equals("¥48.00")
                && settlement.name.getText().toString().equals("老会员"));

        // choosing the 满20减5 coupon recalculates the snapshot
        SettlementUpdateEvent event = new SettlementUpdateEvent();
        event.updateType = 2;
        event.currentCouponBean = new SettlementResult.CouponGroup();
        event.currentCouponBean.mark_id = "g5";
        EventBus.getDefault().post(event);
        waitFor(() -> settlement.total_price.getText().toString().equals("¥43.00"));

        click(settlement.findViewById(com.velletra.mobile.R.id.cart_settlement_btn));
        waitFor(() -> Db.list("orders").size() == 1 && Db.list("cart_items").size() == 1);
        JsonObject order = Db.list("orders").get(0).getAsJsonObject();
        assertEquals("43.00", order.get("receivable_amt").getAsString());
        assertEquals(5003, Db.list("cart_items").get(0).getAsJsonObject().get("prod_id").getAsInt());

        // WeChat answers the pay request as cancelled: the result screen shows it unpaid
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        TestSupport.wechatResponds(WXPayEntryActivity.class, cancelled);
        Intent next = shadowOf(settlement).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("result", true));
        PaymentResultActivity result = Robolectric.buildActivity(PaymentResultActivity.class, next).setup().get();
        assertEquals("支付失败", result.pay_result.getText().toString());
        assertEquals(1, order.get("order_status").getAsInt());
    }
}
