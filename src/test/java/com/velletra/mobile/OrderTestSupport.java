/*
 * Sets up order tests against the test shop server. signIn makes a session for user 10002 and
 * stores it where the app reads it, and post sends JSON with that same session, so signIn must run
 * before checkout or shipped. checkout goes through the server's two steps, a snapshot and then an
 * order, and returns the order row looked up in Db.
 */
package com.velletra.mobile;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velletra.mobile.client.APP;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Orders-area helpers: user 10002 (who has an address) signed in, and an order made through the stand-in's checkout. */
public class OrderTestSupport {
    /**
     * Shared by signIn and post; null until signIn has run.
     */
    static String session;

    public static void signIn() {
        TestSupport.startServer();
        session = Db.newSession("10002");
        APP.getPref().setSessionId(session);
    }

    /** Checkout of product 5002 (store pickup) or 5001 (mail) through the stand-in; the order as stored. */
    public static JsonObject checkout(int productId) throws Exception {
        String g = "/velletra/front/shopping/guide/1";
        // The snapshot's id feeds the order request, which also names address 501.
        JsonObject snap = post(g + "/order/tma/create_snapshot", "{from_cart:0,products:[{product_id:" + productId + ",sku_id:'',qty:1}]}");
        JsonObject made = post(g + "/order/tma/create_order", "{snapshot_id:'" + snap.get("id").getAsString() + "',address_id:'501'}");
        // The order is looked up in Db by the id the server returned.
        return Db.find("orders", "id", made.get("id").getAsString());
    }

    /** Plays the merchant: the order is paid and shipped (status 3), as no app path can do. */
    public static JsonObject shipped(int productId) throws Exception {
        JsonObject order = checkout(productId);
        order.addProperty("order_status", 3);
        order.add("delivery", JsonParser.parseString("{code:'SF1',name:'顺丰',deliver_code:'SF1',shipper_name:'顺丰',"
                + "traces:[{accept_station:'已揽收',accept_time:'2024-06-01 12:00'}]}"));
        return order;
    }

    static JsonObject post(String path, String json) throws Exception {
        // The server's base URL comes from the ShopServer.HOST_PROPERTY system property.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(ShopServer.HOST_PROPERTY) + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-WEIXINAPP-SESSION", session);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            // Reads until read returns -1. Only the response's result object is returned, so any
            // other top-level fields are dropped.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject().getAsJsonObject("result");
    }
}
