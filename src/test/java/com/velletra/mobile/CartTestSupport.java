package com.velletra.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velletra.mobile.client.APP;
import com.velletra.stub.Db;

import java.util.ArrayList;
import java.util.List;

/** Cart-area test helpers over TestSupport: two products in the stand-in, a cart, taps, nested rows. */
public class CartTestSupport {

    /** Fresh stand-in with products 9001 (store 101, agent 1) and 9002 (store 201, agent 2); user signed in. */
    public static void start(String userId) {
        TestSupport.startServer();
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

    /** A tap, then the main looper runs (ButterKnife's debouncing takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Views under root with this id, depth first. */
    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
