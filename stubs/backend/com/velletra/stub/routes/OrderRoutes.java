// Stand-in for the shop backend's order, review, upload and after-sales paths (seed data:
// stubs/backend/data/order.json). Orders are the ones checkout writes to "orders" (CartRoutes);
// nothing here pays or ships an order.
package com.velletra.stub.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;
import com.velletra.stub.ShopServer.Call;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;


import static com.velletra.stub.ShopServer.fail;
import static com.velletra.stub.ShopServer.ok;
import static com.velletra.stub.routes.CartRoutes.mine;
import static com.velletra.stub.routes.CartRoutes.s;

/**
 * Order status: 1 unpaid, 2 to ship, 3 to receive (or to pick up), 4 done, 5 cancelled.
 * After-sales ("applys") status: 1 applied, 2 in progress, 3 done, 6 refused, 9 closed; the list's
 * status parameter is the app's tab (0 applied, 1 in progress, 2 done, 3 closed or refused).
 */
public class OrderRoutes {
    static final String G = "/velletra/front/shopping/guide/{ent_id}";
    static final String A = "/velletra/front/shopping/guide/after_sales/{ent_id}/apply";
    static final String[] ORDER_STATUS = {"", "待付款", "待发货", "待收货", "已完成", "已取消"};
    static final String[] APPLY_TYPE = {"", "换货", "退货退款", "退款"};
    static final int[][] APPLY_TABS = {{1}, {2}, {3}, {6, 9}};

    public static void register() {
        ShopServer.route("GET", G + "/order/tma/list", OrderRoutes::list);
        ShopServer.route("GET", G + "/order/tma/{orderId}", c -> {
            JsonObject o = c.param("order_sn") != null ? byCode(c, c.param("order_sn")) : CartRoutes.order(c, c.param("orderId"));
            return o == null ? fail("订单不存在") : ok(view(o));
        });
        ShopServer.route("GET", G + "/order/cancel/{orderId}", c -> move(c, c.param("orderId"), 1, 5));
        ShopServer.route("POST", G + "/order/{orderId}/confirm_receive", c -> move(c, c.param("orderId"), 3, 4));
        ShopServer.route("GET", G + "/order/deliver_info/kdniao", c -> {
            JsonObject o = CartRoutes.order(c, c.param("order_id"));
            return o == null || !o.has("delivery") ? fail("暂无物流信息") : ok(o.get("delivery"));
        });
        ShopServer.route("POST", G + "/evaluate/save", OrderRoutes::saveComment);
        ShopServer.route("POST", "/front/common/upload", OrderRoutes::upload);
        ShopServer.route("GET", "/front/common/files/{name}", c -> {
            JsonElement f = Db.obj("uploads").get(c.param("name"));
            return f == null ? fail("文件不存在") : Base64.getDecoder().decode(f.getAsString());
        });
        ShopServer.route("POST", G + "/order/after_sales/apply", OrderRoutes::apply);
        ShopServer.route("GET", A + "/{business_code}/list", OrderRoutes::applyList);
        ShopServer.route("GET", A + "/{business_code}/{apply_id}/detail", c -> {
            JsonObject a = apply(c, c.param("apply_id"));
            return a == null ? fail("售后申请不存在") : ok(a);
        });
        ShopServer.route("GET", A + "/{business_code}/{order_id}/detail_summary", OrderRoutes::summary);
        ShopServer.route("POST", A + "/close", c -> {
            JsonObject a = apply(c, s(c.json, "apply_id"));
            if (a == null || !in(a.get("status").getAsInt(), 1, 2)) return fail("该申请不能关闭");
            setStatus(a, 9, "用户关闭申请");
            return ok(null);
        });
        ShopServer.route("POST", A + "/re_apply", c -> {
            JsonObject a = apply(c, s(c.json, "apply_id"));
            if (a == null || !in(a.get("status").getAsInt(), 6, 9)) return fail("该申请不能重新提交");
            fill(a, c.json);
            setStatus(a, 1, "重新提交申请");
            return ok(null);
        });
    }

    static boolean in(int v, int... set) {
        for (int i : set) if (i == v) return true;
        return false;
    }

    static JsonObject byCode(Call c, String code) {
        for (JsonObject o : mine("orders", c.user())) {
            if (code.equals(s(o, "order_code"))) return o;
        }
        return null;
    }

    /** The order as the app reads it: status text, pickup or mail, store, address text, pickup QR. */
    static JsonObject view(JsonObject order) throws Exception {
        JsonObject o = order.deepCopy();
        int status = o.get("order_status").getAsInt();
        o.addProperty("order_status_desc", ORDER_STATUS[status]);
        boolean pickup = true;
        for (JsonElement st : o.getAsJsonArray("stores")) {
            for (JsonElement p : st.getAsJsonObject().getAsJsonArray("order_sub")) {
                pickup &= p.getAsJsonObject().get("choose_delivery").getAsInt() == 2;
            }
        }
        o.addProperty("delivery_type", pickup ? 2 : 1);
        if (pickup && status == 3) o.addProperty("confirm_qrcode", MineRoutes.qrcode(s(o, "order_code"), 300, 300));
        JsonObject store = o.getAsJsonArray("stores").get(0).getAsJsonObject();
        o.addProperty("store_name", s(store, "name"));
        o.addProperty("store_addr", s(store, "detail_addr"));
        o.addProperty("store_contacts", s(Db.find("stores", "id", s(store, "id")), "contacts"));
        if (o.has("order_address")) {
            JsonObject a = o.getAsJsonObject("order_address");
            a.addProperty("detail_address", s(a, "province") + s(a, "city") + s(a, "section") + s(a, "address"));
        }
        return o;
    }

    /** The user's orders, newest first, of one status when status is sent, page by page. */
    static Object list(Call c) throws Exception {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : mine("orders", c.user())) {
            if (c.param("status") == null || c.param("status").equals(s(o, "order_status"))) all.add(0, view(o));
        }
        int limit = c.intParam("limit", 20), from = (c.intParam("page_no", 1) - 1) * limit;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) items.add(all.get(i));
        return ok(CartRoutes.with(new JsonObject(), "items", items));
    }

    /** Cancel (1 to 5) and receipt (3 to 4); both close the order, which starts the after-sales window. */
    static Object move(Call c, String id, int from, int to) {
        JsonObject o = CartRoutes.order(c, id);
        if (o == null || o.get("order_status").getAsInt() != from) return fail("订单状态已变化");
        o.addProperty("order_status", to);
        o.addProperty("order_status_desc", ORDER_STATUS[to]);
        o.addProperty("close_time", String.valueOf(System.currentTimeMillis()));
        return ok(null);
    }

    /** One comment per item in "comments" (ProductRoutes reads them); the order counts as reviewed. */
    static Object saveComment(Call c) {
        JsonObject user = c.user();
        JsonObject o = CartRoutes.order(c, s(c.json, "order_id"));
        if (o == null || o.get("order_status").getAsInt() != 4) return fail("订单不能评价");
        for (JsonElement e : c.json.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (s(item, "content") == null) return fail("评价内容不能为空");
            JsonObject p = CartRoutes.product(s(item, "product_id"));
            JsonObject cm = new JsonObject();
            cm.addProperty("id", String.valueOf(Db.nextId()));
            cm.addProperty("product_id", s(item, "product_id"));
            cm.addProperty("order_id", s(o, "id"));
            cm.addProperty("user_id", s(user, "user_id"));
            cm.addProperty("nickname", s(user, "name"));
            cm.addProperty("head_pic", s(user, "head_pic"));
            cm.add("score", item.get("score"));
            cm.addProperty("content", s(item, "content"));
            cm.addProperty("product_name", s(p, "name"));
            cm.addProperty("create_time", System.currentTimeMillis());
            cm.add("images", item.has("images") ? item.get("images") : new JsonArray());
            cm.add("labels", item.has("labels") ? item.get("labels") : new JsonArray());
            Db.list("comments").add(cm);
        }
        o.addProperty("is_all_evaluated", "1");
        return ok(null);
    }

    /** Each file part of the multipart body is kept under a new name; the answer lists their URLs. */
    static Object upload(Call c) {
        c.user();
        String type = c.contentType;
        if (!type.contains("boundary=")) return fail("没有文件");
        byte[] sep = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        String bound = new String(sep, StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        for (String part : body.split(java.util.regex.Pattern.quote(bound))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            byte[] data = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = Db.nextId() + ".png";
            Db.obj("uploads").addProperty(name, Base64.getEncoder().encodeToString(data));
            urls.add(System.getProperty(ShopServer.HOST_PROPERTY) + "/front/common/files/" + name);
        }
        return urls.size() == 0 ? fail("没有文件") : ok(urls);
    }

    static JsonObject apply(Call c, String id) {
        return CartRoutes.mineById("applys", c.user(), id);
    }

    static void fill(JsonObject a, JsonObject req) {
        a.add("apply_type", req.get("apply_type"));
        a.addProperty("apply_description", s(req, "description"));
        a.addProperty("customer_name", s(req, "customer_name"));
        a.addProperty("customer_mobile", s(req, "customer_mobile"));
        a.add("apply_pics", req.has("pics") ? req.get("pics") : new JsonArray());
    }

    static void setStatus(JsonObject a, int status, String desc) {
        String type = APPLY_TYPE[a.get("apply_type").getAsInt()];
        a.addProperty("status", status);
        a.addProperty("status_dscr", status == 1 ? "申请" + type + "中" : status == 2 ? "处理" + type + "中" : status == 3 ? "已" + type : status == 6 ? "已拒绝" : "已关闭");
        JsonObject step = new JsonObject();
        step.addProperty("apply_id", a.get("apply_id").getAsInt());
        step.addProperty("desc", desc);
        step.addProperty("oper_time", System.currentTimeMillis());
        a.getAsJsonArray("progress_items").add(step);
    }

    /** A new application on a paid order, unless one of the order's is still open. */
    static Object apply(Call c) {
        JsonObject user = c.user();
        JsonObject o = CartRoutes.order(c, s(c.json, "order_id"));
        if (o == null || !in(o.get("order_status").getAsInt(), 2, 3, 4)) return fail("订单不能申请售后");
        for (JsonObject a : mine("applys", user)) {
            if (s(a, "business_order_no").equals(s(o, "order_code")) && in(a.get("status").getAsInt(), 1, 2)) return fail("已有进行中的售后申请");
        }
        JsonObject a = new JsonObject();
        a.addProperty("apply_id", Db.nextId());
        a.addProperty("id", s(a, "apply_id"));
        a.addProperty("user_id", s(user, "user_id"));
        a.addProperty("customer_user_id", s(user, "user_id"));
        a.addProperty("business_code", "velletra-service");
        a.addProperty("business_order_no", s(o, "order_code"));
        a.addProperty("refund_amount", s(o, "receivable_amt"));
        a.addProperty("create_time", System.currentTimeMillis());
        JsonArray items = new JsonArray();
        for (JsonElement st : o.getAsJsonArray("stores")) {
            for (JsonElement e : st.getAsJsonObject().getAsJsonArray("order_sub")) {
                JsonObject p = e.getAsJsonObject(), r = new JsonObject();
                r.addProperty("apply_id", a.get("apply_id").getAsInt());
                r.addProperty("product_name", s(p, "product_name"));
                r.addProperty("prod_pic", s(p, "product_icon"));
                r.addProperty("prod_price", s(p, "sale_price"));
                r.add("prod_quantity", p.get("qty"));
                r.addProperty("prod_spec", s(p, "product_spec_desc"));
                items.add(r);
            }
        }
        a.add("ext_items", items);
        a.add("progress_items", new JsonArray());
        fill(a, c.json);
        setStatus(a, 1, "提交申请");
        Db.list("applys").add(a);
        return ok(null);
    }

    static Object applyList(Call c) {
        JsonArray items = new JsonArray();
        for (JsonObject a : mine("applys", c.user())) {
            if (in(a.get("status").getAsInt(), APPLY_TABS[c.intParam("status", 0)])) items.add(a);
        }
        JsonObject r = new JsonObject();
        r.addProperty("total", items.size());
        r.add("items", items);
        return ok(r);
    }

    /** The order's applications (order_id is the order code), the latest and the open one, and the window in days. */
    static Object summary(Call c) {
        JsonArray applys = new JsonArray();
        JsonObject r = new JsonObject();
        for (JsonObject a : mine("applys", c.user())) {
            if (s(a, "business_order_no").equals(c.param("order_id"))) {
                applys.add(a);
                r.addProperty("last_apply_id", s(a, "apply_id"));
                if (in(a.get("status").getAsInt(), 1, 2)) r.addProperty("in_progress_apply_id", s(a, "apply_id"));
            }
        }
        r.add("applys", applys);
        r.addProperty("apply_limit_days", 7);
        r.addProperty("comfirm_limit_days", 7);
        return ok(r);
    }
}
