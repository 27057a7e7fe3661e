package com.velletra.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velletra.mobile.client.APP;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;

import java.util.function.BooleanSupplier;

/** Cart-area test helpers: backend with two products, sign-in, waiting for Volley, WeChat's pay answer. */
public class CartTestSupport {

    /** Starts the stand-in afresh with products 9001 (store 101, agent 1) and 9002 (store 201, agent 2); signs in as user. */
    public static void start(String userId) throws Exception {
        ShopServer.start();
        Db.reset();
        Db.list("products").add(JsonParser.parseString("{id:9001,name:'笔记本',sales_price:'12.50',remain_stock:9,storeId:'101',delivery_type:3}"));
        Db.list("products").add(JsonParser.parseString("{id:9002,name:'咖啡',sales_price:'3',remain_stock:9,storeId:'201'}"));
        APP.getPref().setSessionId(Db.newSession(userId));
    }

    public static void addToCart(String userId, int prodId, int amount) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("prod_id", prodId);
        row.addProperty("sku_id", 0);
        row.addProperty("amount", amount);
        Db.list("carts").add(row);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A tap, then the main looper runs (ButterKnife's debouncing takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Views under root with this id, depth first. */
    public static java.util.List<View> all(View root, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** The intent WeChat starts WXPayEntryActivity with, answering a pay request with errCode. */
    public static Intent wxPayResponse(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        Intent intent = new Intent().putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, pkg));
        return intent;
    }
}
