// Stand-in for the shop backend's home paths (seed data: stubs/backend/data/home.json): nearby
// stores (the "agents" of catalog.json), seckill tags and products, public lives, the coupon centre.
package com.velletra.stub.routes;

import static com.velletra.stub.ShopServer.fail;
import static com.velletra.stub.ShopServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;

import java.util.ArrayList;
import java.util.List;

public class HomeRoutes {
    static final String G = "/velletra/front/shopping/guide/{ent_id}";

    public static void register() {
        // Stores whose name holds name, with their distance in metres from lat/lng, nearest first.
        ShopServer.route("GET", G + "/agent/tma/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Db.list("agents")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (c.param("name") != null && !a.get("name").getAsString().contains(c.param("name"))) {
                    continue;
                }
                if (c.param("lat") != null && c.param("lng") != null) {
                    a.addProperty("distance", String.valueOf(Math.round(metres(Double.parseDouble(c.param("lat")), Double.parseDouble(c.param("lng")),
                            a.get("lat").getAsDouble(), a.get("lng").getAsDouble()))));
                } else {
                    a.remove("distance");
                }
                list.add(a);
            }
            list.sort((x, y) -> Double.compare(d(x), d(y)));
            return ok(items(list));
        });
        ShopServer.route("GET", G + "/seckill_product_tag_list", c -> ok(items(Db.list("seckill_tags"))));
        // Seckill products of the agent and tag, with the product's name, pictures and prices, and
        // the time left (ms) while the seckill runs.
        ShopServer.route("GET", G + "/seckill_product_list", c -> {
            List<JsonObject> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement e : Db.list("seckill_products")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                JsonObject p = Db.find("products", "id", s.get("product_id").getAsString());
                if (!matches(c.param("agent_id"), p.get("agentId")) || !matches(c.param("product_tag_id"), s.get("tag_id"))
                        || c.param("name") != null && !p.get("name").getAsString().contains(c.param("name"))) {
                    continue;
                }
                s.add("product_name", p.get("name"));
                s.add("pic", p.get("pics"));
                s.add("sales_price", p.get("sales_price"));
                s.add("original_price", p.get("original_price"));
                s.add("agent_id", p.get("agentId"));
                s.add("store_id", p.get("storeId"));
                s.addProperty("countdown", timeLeft(s, now));
                list.add(s);
            }
            return ok(items(list));
        });
        ShopServer.route("GET", G + "/wx/live/commmon_list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Db.list("lives")) {
                if (matches(c.param("status"), e.getAsJsonObject().get("live_status"))) {
                    list.add(e.getAsJsonObject());
                }
            }
            return ok(items(list));
        });
        // Coupons of the type (1 free, 2 for sale); can_pick is 0 once the user holds the coupon.
        ShopServer.route("GET", G + "/coupon/all_list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Db.list("coupons")) {
                JsonObject o = e.getAsJsonObject();
                if (matches(c.param("type"), o.get("type"))) {
                    list.add(forUser(o, c.userOrNull()));
                }
            }
            return ok(items(list));
        });
        ShopServer.route("GET", G + "/order/coupon/{id}", c -> {
            JsonObject o = Db.find("coupons", "id", c.param("id"));
            return o == null ? fail("优惠券不存在") : ok(forUser(o, c.userOrNull()));
        });
        // A free coupon joins the user's coupons once.
        ShopServer.route("GET", G + "/coupon/{id}/receive", c -> {
            JsonObject user = c.user();
            JsonObject o = Db.find("coupons", "id", c.param("id"));
            if (o == null || o.get("type").getAsInt() != 1) {
                return fail("优惠券不可领取");
            }
            if (held(o, user)) {
                return fail("已领取过该优惠券");
            }
            JsonObject uc = new JsonObject();
            uc.addProperty("id", Db.nextId());
            uc.add("user_id", user.get("user_id"));
            uc.addProperty("coupon_id", o.get("id").getAsString());
            for (String f : new String[]{"name", "type", "par_value", "sale_price", "start_time", "end_time", "instructions",
                    "counter_verification", "can_return", "store_ids", "product_ids", "coupon_pics"}) {
                uc.add(f, o.get(f));
            }
            uc.addProperty("limit_order_amount", o.get("limit_order_amount").getAsString());
            uc.addProperty("status", 1);
            uc.addProperty("refunded", 0);
            uc.addProperty("ticket_code", "T" + uc.get("id").getAsString());
            uc.addProperty("limit_agent", 1);
            uc.addProperty("limit_store", o.get("limit_store_mode").getAsInt());
            uc.addProperty("limit_product", o.get("limit_product_mode").getAsInt());
            Db.list("user_coupons").add(uc);
            return ok(null);
        });
    }

    static boolean held(JsonObject coupon, JsonObject user) {
        for (JsonElement e : Db.list("user_coupons")) {
            JsonObject uc = e.getAsJsonObject();
            if (uc.get("user_id").equals(user.get("user_id")) && uc.get("coupon_id").getAsString().equals(coupon.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    static JsonObject forUser(JsonObject coupon, JsonObject user) {
        JsonObject o = coupon.deepCopy();
        int left = user != null && held(coupon, user) ? 0 : 1;
        o.addProperty("self_superimposed_limit", left);
        o.addProperty("can_pick", left);
        return o;
    }

    static boolean matches(String wanted, JsonElement value) {
        return wanted == null || value != null && value.getAsString().equals(wanted);
    }

    static double d(JsonObject a) {
        return a.has("distance") ? a.get("distance").getAsDouble() : 0;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    static JsonObject items(Iterable<? extends JsonElement> list) {
        JsonArray items = new JsonArray();
        list.forEach(items::add);
        JsonObject r = new JsonObject();
        r.addProperty("total", items.size());
        r.add("items", items);
        return r;
    }

    /** The time left (ms) of a seckill running at now; 0 outside its time. */
    static long timeLeft(JsonObject seckill, long now) {
        long start = seckill.get("start_time").getAsLong(), end = seckill.get("end_time").getAsLong();
        return now >= start && now <= end ? end - now : 0;
    }
}
