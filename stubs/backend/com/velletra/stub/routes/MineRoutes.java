// Stand-in for the shop backend's mine paths (seed data: stubs/backend/data/mine.json): profile,
// member QR code, the user's coupons and coupon refunds, points, liked products and stores,
// browsing records, app version.
package com.velletra.stub.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import static com.velletra.stub.ShopServer.fail;
import static com.velletra.stub.ShopServer.ok;

/**
 * Collections: "user_coupons" (MineCouponListResult.Coupon fields plus user_id, refunded 0/1 and
 * ticket_code; status 1 unused, 2 used, 3 expired, 4 refunded; type 2 = bought), "points_logs"
 * {user_id, change_type 1 income / 2 expense, amount, change_reason, create_time},
 * "app_versions" (VersionUpdate fields); likes and behave_logs as ProductRoutes keeps them.
 */
public class MineRoutes {
    static final String G = "/velletra/front/shopping/guide/{ent_id}";

    public static void register() {
        // id 0 is the signed-in user; the like counts come from the likes kept.
        ShopServer.route("GET", G + "/customer/0", c -> {
            JsonObject u = c.user().deepCopy();
            u.addProperty("product_like_count", likes(u, 1).size());
            u.addProperty("store_like_count", likes(u, 2).size());
            return ok(u);
        });
        ShopServer.route("POST", G + "/member/save_or_update", c -> {
            JsonObject u = c.user();
            for (JsonElement e : c.json.getAsJsonArray("items")) {
                String field = e.getAsJsonObject().get("field_code").getAsString();
                String value = e.getAsJsonObject().get("value").getAsString();
                if (field.equals("area")) {
                    JsonParser.parseString(value).getAsJsonObject().entrySet().forEach(a -> u.add(a.getKey(), a.getValue()));
                } else if (field.equals("sex")) {
                    u.addProperty("sex", Integer.parseInt(value));
                } else {
                    u.addProperty(field, value);
                }
            }
            return ok(null);
        });
        ShopServer.route("GET", G + "/common/generate_qrcode", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("qrcode", qrcode(c.param("content"), c.intParam("width", 400), c.intParam("height", 400)));
            return ok(o);
        });
        // The user's coupons; type, status and refunded filter when sent.
        ShopServer.route("GET", G + "/coupon/list", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject uc : coupons(c.user())) {
                if (matches(uc, "type", c.param("type")) && matches(uc, "status", c.param("status"))
                        && matches(uc, "refunded", c.param("refunded"))) {
                    all.add(uc);
                }
            }
            return ok(page(all, c.intParam("offset", 0), c.intParam("limit", 10)));
        });
        ShopServer.route("GET", G + "/order/user_coupon/{id}", c -> {
            JsonObject uc = coupon(c.user(), c.param("id"));
            if (uc == null) {
                return fail("优惠券不存在");
            }
            JsonObject o = uc.deepCopy();
            if (o.get("counter_verification").getAsInt() == 1) {
                o.addProperty("qr_code", qrcode(o.get("ticket_code").getAsString(), 300, 300));
            }
            o.add("limit_store_details", details("stores", o.getAsJsonArray("store_ids")));
            o.add("limit_product_details", details("products", o.getAsJsonArray("product_ids")));
            return ok(o);
        });
        // Only a bought, unused coupon not yet refunded can be refunded.
        ShopServer.route("GET", G + "/coupon/purchase_refund", c -> {
            JsonObject uc = coupon(c.user(), c.param("user_coupon_id"));
            if (uc == null || uc.get("type").getAsInt() != 2 || uc.get("status").getAsInt() != 1
                    || uc.get("refunded").getAsInt() == 1) {
                return fail("该优惠券不能退款");
            }
            uc.addProperty("refunded", 1);
            uc.addProperty("status", 4);
            return ok(null);
        });
        ShopServer.route("GET", G + "/users/{user_id}/points_logs", c -> {
            JsonObject u = c.user();
            if (!u.get("user_id").getAsString().equals(c.param("user_id"))) {
                return fail("无权查看");
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : mine("points_logs", u)) {
                if (matches(p, "change_type", c.param("change_type"))) {
                    all.add(p);
                }
            }
            JsonObject o = page(all, c.intParam("offset", 0), c.intParam("limit", 10));
            o.addProperty("user_points", u.get("point").getAsInt());
            return ok(o);
        });
        ShopServer.route("GET", G + "/ba/user_like/product_list", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject l : likes(c.user(), 1)) {
                JsonObject p = Db.find("products", "id", l.get("target_id").getAsString());
                if (p != null) {
                    JsonObject o = new JsonObject();
                    o.add("id", p.get("id"));
                    o.add("name", p.get("name"));
                    o.add("price", p.get("price"));
                    o.add("pic", p.get("pics"));
                    all.add(o);
                }
            }
            return ok(page(all, c.intParam("offset", 0), c.intParam("limit", 10)));
        });
        ShopServer.route("GET", G + "/ba/user_like/store_list", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject l : likes(c.user(), 2)) {
                JsonObject s = Db.find("stores", "id", l.get("target_id").getAsString());
                if (s != null) {
                    all.add(s);
                }
            }
            return ok(page(all, c.intParam("offset", 0), c.intParam("limit", 10)));
        });
        // Newest first; product_view_only=1 keeps the records that name a product.
        ShopServer.route("GET", G + "/distri/customer_behave_logs", c -> {
            JsonObject u = c.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject l : mine("behave_logs", u)) {
                if (c.intParam("product_view_only", 0) != 1 || l.has("product_id") && !l.get("product_id").isJsonNull()) {
                    all.add(0, l);
                }
            }
            int limit = c.intParam("limit", 10);
            return ok(page(all, (c.intParam("page_no", 1) - 1) * limit, limit));
        });
        // The newest version of the app; no result when none is known.
        ShopServer.route("GET", G + "/common/app/version", c -> {
            JsonObject newest = null;
            for (JsonElement e : Db.list("app_versions")) {
                JsonObject v = e.getAsJsonObject();
                if (matches(v, "app_id", c.param("app_id")) && matches(v, "app_type", c.param("app_type"))
                        && (newest == null || v.get("version_code").getAsInt() > newest.get("version_code").getAsInt())) {
                    newest = v;
                }
            }
            return ok(newest);
        });
    }

    static boolean matches(JsonObject o, String field, String value) {
        return value == null || o.has(field) && o.get(field).getAsString().equals(value);
    }

    /** The items of the named collection that belong to the user. */
    static List<JsonObject> mine(String name, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.list(name)) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> coupons(JsonObject user) {
        return mine("user_coupons", user);
    }

    static JsonObject coupon(JsonObject user, String id) {
        for (JsonObject uc : coupons(user)) {
            if (uc.get("id").getAsString().equals(id)) {
                return uc;
            }
        }
        return null;
    }

    static List<JsonObject> likes(JsonObject user, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : mine("likes", user)) {
            if (l.get("type").getAsInt() == type) {
                out.add(l);
            }
        }
        return out;
    }

    /** {items, total} for one page of the list. */
    static JsonObject page(List<JsonObject> all, int offset, int limit) {
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            items.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("total", all.size());
        return o;
    }

    /** {id, name} of each id found in the named collection. */
    static JsonArray details(String name, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject o = Db.find(name, "id", id.getAsString());
            if (o != null) {
                JsonObject d = new JsonObject();
                d.addProperty("id", id.getAsString());
                d.add("name", o.get("name"));
                out.add(d);
            }
        }
        return out;
    }

    /** A QR code of the content as a Base64 PNG. */
    static String qrcode(String content, int width, int height) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
