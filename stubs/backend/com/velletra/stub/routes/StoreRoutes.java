// Stand-in for the shop backend's store paths (stores from catalog.json; likes kept by ProductRoutes'
// ba/user_like/do_action in "likes", type 2 for a store).
package com.velletra.stub.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;

import java.util.Base64;


public class StoreRoutes {
    static final String G = "/velletra/front/shopping/guide/{ent_id}";

    public static void register() {
        // The store's base info; like tells whether the signed-in user likes it, like_num adds the
        // stored likes to the seeded count.
        ShopServer.route("GET", G + "/store/base_info", c -> {
            JsonObject s = Db.find("stores", "id", String.valueOf(c.param("store_id")));
            if (s == null) {
                return ShopServer.fail("店铺不存在");
            }
            s = s.deepCopy();
            int likes = 0;
            for (JsonElement e : Db.list("likes")) {
                JsonObject l = e.getAsJsonObject();
                likes += l.get("type").getAsInt() == 2 && l.get("target_id").getAsString().equals(s.get("id").getAsString()) ? 1 : 0;
            }
            JsonObject u = c.userOrNull();
            s.addProperty("like_num", s.get("like_num").getAsInt() + likes);
            s.addProperty("like", u != null && ProductRoutes.findLike(u, 2, s.get("id").getAsString()) != null);
            return ShopServer.ok(s);
        });
        // The store's service QR poster (a QR code of the store), a PNG in Base64 (none for an unknown store).
        ShopServer.route("GET", G + "/ba/store/distri_user_pic", c -> {
            JsonObject s = Db.find("stores", "id", String.valueOf(c.param("store_id")));
            JsonObject r = new JsonObject();
            if (s != null) {
                r.addProperty("main_poster_pic", MineRoutes.qrcode("store:" + s.get("id").getAsString(), 120, 120));
            }
            return ShopServer.ok(r);
        });
    }
}
