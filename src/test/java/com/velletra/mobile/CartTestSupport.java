package com.velletra.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.velletra.mobile.client.APP;
import com.velletra.stub.Db;

import java.util.ArrayList;
import java.util.List;

/** Cart-area test helpers over TestSupport: a user, a cart, taps, nested rows. */
public class CartTestSupport {

    /** Fresh stand-in with the user signed in. */
    public static void start(String userId) {
        TestSupport.startServer();
        APP.getPref().setSessionId(Db.newSession(userId));
    }

    public static void addToCart(String userId, int prodId, int skuId, int amount) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("prod_id", prodId);
        row.addProperty("sku_id", skuId);
        row.addProperty("amount", amount);
        Db.list("cart_items").add(row);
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
