// Stand-in for the shop backend's product paths (seed data: stubs/backend/data/product.json):
// product detail, comment labels and comments, behaviour log, likes, share poster, cart update.
package com.velletra.stub.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.velletra.stub.ShopServer.fail;
import static com.velletra.stub.ShopServer.ok;

/**
 * Collections: "products" (catalog), "comments" (seeded here), and per user "likes"
 * {user_id, type (1 product, 2 store), target_id}, "behave_logs" (BehaveLog fields plus user_id)
 * and "cart_items" {user_id, prod_id, sku_id, amount, select, store_id, agent_id, create_time}.
 */
public class ProductRoutes {
    static final String G = "/velletra/front/shopping/guide/{ent_id}";

    public static void register() {
        ShopServer.route("GET", G + "/product/{product_id}", c -> {
            JsonObject p = Db.find("products", "id", c.param("product_id"));
            if (p == null) {
                return fail("商品不存在");
            }
            JsonObject o = p.deepCopy();
            // The catalog's pic is the list picture (text); the detail reads pic as a list.
            JsonArray pic = new JsonArray();
            if (!o.get("pic").getAsString().isEmpty()) {
                pic.add(o.get("pic"));
            }
            o.add("pic", pic);
            // A running seckill of the product (the seckill list's data): its id, price and the time left (ms).
            long now = System.currentTimeMillis();
            for (JsonElement e : Db.list("seckill_products")) {
                JsonObject s = e.getAsJsonObject();
                long left = HomeRoutes.timeLeft(s, now);
                if (s.get("product_id").getAsString().equals(c.param("product_id")) && left > 0) {
                    o.addProperty("seckill_id", s.get("seckill_id").getAsString());
                    o.add("seckill_price", s.get("seckill_price"));
                    o.addProperty("seckill_end_after", left);
                }
            }
            JsonObject u = c.userOrNull();
            o.addProperty("like", u != null && findLike(u, 1, c.param("product_id")) != null);
            return ok(o);
        });
        ShopServer.route("GET", G + "/evaluate/product/overview", c -> {
            JsonObject o = new JsonObject();
            int good = 0, middle = 0, bad = 0, image = 0;
            Map<String, JsonObject> labels = new LinkedHashMap<>();
            for (JsonObject cm : comments(c.param("product_id"), null, null)) {
                int score = cm.get("score").getAsInt();
                good += score >= 4 ? 1 : 0;
                middle += score == 3 ? 1 : 0;
                bad += score <= 2 ? 1 : 0;
                image += cm.getAsJsonArray("images").size() > 0 ? 1 : 0;
                for (JsonElement e : cm.getAsJsonArray("labels")) {
                    JsonObject l = e.getAsJsonObject();
                    JsonObject ov = labels.computeIfAbsent(l.get("id").getAsString(), k -> {
                        JsonObject n = l.deepCopy();
                        n.addProperty("num", "0");
                        return n;
                    });
                    ov.addProperty("num", String.valueOf(ov.get("num").getAsInt() + 1));
                }
            }
            o.addProperty("good_num", good);
            o.addProperty("middle_num", middle);
            o.addProperty("bad_num", bad);
            o.addProperty("image_num", image);
            JsonArray overviews = new JsonArray();
            labels.values().forEach(overviews::add);
            o.add("label_overviews", overviews);
            return ok(o);
        });
        ShopServer.route("GET", G + "/evaluate/product/list", c -> {
            JsonArray all = new JsonArray();
            for (JsonObject cm : comments(c.param("product_id"), c.param("user_id"), c.param("label_id"))) {
                all.add(cm);
            }
            int limit = c.intParam("limit", 10), from = (c.intParam("page_no", 1) - 1) * limit;
            JsonArray items = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + limit); i++) {
                items.add(all.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.addProperty("total", all.size());
            return ok(o);
        });
        ShopServer.route("POST", G + "/behave_log", c -> {
            JsonObject u = c.user();
            JsonObject log = new JsonObject();
            JsonObject p = Db.find("products", "id", c.param("product_id"));
            log.addProperty("user_id", u.get("user_id").getAsString());
            log.add("user_name", u.get("name"));
            log.add("head_pic", u.get("head_pic"));
            log.addProperty("product_id", c.param("product_id"));
            log.add("product_pic", p == null ? null : p.get("pic"));
            log.addProperty("agent_id", c.intParam("agent_id", 0));
            log.add("agent_name", p == null ? null : p.get("agentName"));
            log.addProperty("behave_type", c.param("behave_type"));
            log.addProperty("describe", c.param("describe"));
            log.addProperty("ext_info", c.param("ext_info"));
            log.addProperty("log_time", System.currentTimeMillis());
            Db.list("behave_logs").add(log);
            return ok(null);
        });
        ShopServer.route("POST", G + "/ba/user_like/do_action", c -> {
            JsonObject u = c.user();
            int type = c.intParam("type", 1);
            String target = c.param("target_id");
            JsonObject like = findLike(u, type, target);
            if (c.intParam("action_type", 1) == 1 && like == null) {
                like = new JsonObject();
                like.add("user_id", u.get("user_id"));
                like.addProperty("type", type);
                like.addProperty("target_id", target);
                Db.list("likes").add(like);
            } else if (c.intParam("action_type", 1) == 2 && like != null) {
                Db.list("likes").remove(like);
            }
            return ok(null);
        });
        ShopServer.route("POST", G + "/distri/gene_share_poster", c -> {
            c.user();
            JsonObject o = new JsonObject();
            o.addProperty("poster_url", System.getProperty(ShopServer.HOST_PROPERTY) + "/velletra/stub/poster/" + c.param("product_id") + ".png");
            return ok(o);
        });
        ShopServer.route("GET", "/velletra/stub/poster/{product_id}.png", c -> {
            BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xF85B92));
            g.fillRect(0, 0, 300, 400);
            g.setColor(Color.WHITE);
            g.fillRect(30, 30, 240, 240);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        });
        ShopServer.route("POST", G + "/store/cart", c -> {
            JsonObject u = c.user();
            for (JsonElement e : c.json.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                String prodId = it.get("prod_id").getAsString(), skuId = it.get("sku_id").getAsString();
                JsonObject p = Db.find("products", "id", prodId);
                if (p == null) {
                    return fail("商品不存在");
                }
                JsonObject item = null;
                for (JsonElement ce : Db.list("cart_items")) {
                    JsonObject ci = ce.getAsJsonObject();
                    if (ci.get("user_id").equals(u.get("user_id")) && ci.get("prod_id").getAsString().equals(prodId)
                            && ci.get("sku_id").getAsString().equals(skuId)) {
                        item = ci;
                    }
                }
                int amount = it.get("amount").getAsInt();
                if (item != null && it.has("append") && it.get("append").getAsBoolean()) {
                    amount += item.get("amount").getAsInt();
                }
                if (amount > stock(p, skuId)) {
                    return fail("库存不足");
                }
                if (item == null && amount > 0) {
                    item = new JsonObject();
                    item.add("user_id", u.get("user_id"));
                    item.addProperty("prod_id", Integer.parseInt(prodId));
                    item.addProperty("sku_id", Integer.parseInt(skuId));
                    item.addProperty("select", true);
                    item.add("store_id", p.get("storeId"));
                    item.add("agent_id", p.get("agentId"));
                    item.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
                    Db.list("cart_items").add(item);
                } else if (item != null && amount <= 0) {
                    Db.list("cart_items").remove(item);
                }
                if (item != null) {
                    item.addProperty("amount", amount);
                }
            }
            return ok(null);
        });
    }

    /** A SKU's remaining stock, or the product's when the SKU id is 0 (no SKU chosen). */
    static int stock(JsonObject product, String skuId) {
        for (JsonElement e : product.getAsJsonArray("product_skus")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                return e.getAsJsonObject().get("remain_stock").getAsInt();
            }
        }
        return product.get("remain_stock").getAsInt();
    }

    static JsonObject findLike(JsonObject user, int type, String target) {
        for (JsonElement e : Db.list("likes")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("user_id").equals(user.get("user_id")) && l.get("type").getAsInt() == type
                    && l.get("target_id").getAsString().equals(target)) {
                return l;
            }
        }
        return null;
    }

    /** The comments of a product (or of a user), optionally only those carrying a label. */
    static Iterable<JsonObject> comments(String productId, String userId, String labelId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : Db.list("comments")) {
            JsonObject cm = e.getAsJsonObject();
            if ((productId == null || cm.get("product_id").getAsString().equals(productId))
                    && (userId == null || cm.get("user_id").getAsString().equals(userId))
                    && (labelId == null || hasLabel(cm, labelId))) {
                out.add(cm);
            }
        }
        return out;
    }

    static boolean hasLabel(JsonObject comment, String labelId) {
        for (JsonElement l : comment.getAsJsonArray("labels")) {
            if (l.getAsJsonObject().get("id").getAsString().equals(labelId)) {
                return true;
            }
        }
        return false;
    }
}
