// Stand-in for the shop backend's cart, checkout, payment, address and region paths (seed data:
// stubs/backend/data/cart.json; products and stores from catalog.json; cart changes, POST
// store/cart, are ProductRoutes' on the same "cart_items"). Payment is billing: it hands out prepay data and the order stays
// unpaid (order_status 1); nothing here marks an order paid.
package com.velletra.stub.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;
import com.velletra.stub.ShopServer.Call;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.velletra.stub.ShopServer.fail;
import static com.velletra.stub.ShopServer.ok;

public class CartRoutes {
    static final String G = "/velletra/front/shopping/guide/{ent_id}";
    static final String U = "/front/user/{ent_id}/users";

    public static void register() {
        ShopServer.route("GET", G + "/store/cart_list", CartRoutes::cartList);
        ShopServer.route("POST", G + "/order/tma/create_snapshot", CartRoutes::createSnapshot);
        ShopServer.route("POST", G + "/order/tma/snapshot/update", CartRoutes::updateSnapshot);
        ShopServer.route("POST", G + "/order/tma/create_order", CartRoutes::createOrder);
        ShopServer.route("GET", G + "/order/do_pay_app", c -> prepay(c, order(c, c.param("order_id")) != null));
        ShopServer.route("GET", G + "/coupon/purchase_lock_app", c -> {
            JsonObject coupon = Db.find("coupons", "id", String.valueOf(c.param("id")));
            return prepay(c, coupon != null && coupon.get("type").getAsInt() == 2); // type 2: for sale
        });
        ShopServer.route("GET", U + "/addresses", CartRoutes::addresses);
        ShopServer.route("POST", G + "/users/address/save_with_regist", CartRoutes::saveAddress);
        ShopServer.route("POST", U + "/address/default/set", CartRoutes::setDefault);
        ShopServer.route("GET", U + "/address/{id}/delete", CartRoutes::deleteAddress);
        ShopServer.route("GET", "/admin/sys/common/get_regions", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : Db.list("regions")) {
                if (e.getAsJsonObject().get("parent_id").getAsString().equals(c.param("parent_id"))) items.add(e);
            }
            return ok(with(new JsonObject(), "items", items));
        });
    }

    // ---- helpers over the shared data

    static String s(JsonObject o, String... names) {
        for (String n : names) {
            if (o != null && o.has(n) && !o.get(n).isJsonNull()) {
                JsonElement e = o.get(n);
                return e.isJsonArray() ? (e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0).getAsString() : null) : e.getAsString();
            }
        }
        return null;
    }

    static double d(String v) {
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static JsonObject with(JsonObject o, String name, JsonElement value) {
        o.add(name, value);
        return o;
    }

    static JsonObject product(String id) {
        return Db.find("products", "id", id);
    }

    /** The product's sku with this id, or null when it has none. */
    static JsonObject sku(JsonObject product, String skuId) {
        if (product != null && product.has("product_skus")) {
            for (JsonElement e : product.getAsJsonArray("product_skus")) {
                if (skuId.equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String price(JsonObject product, String skuId) {
        String p = s(sku(product, skuId), "price");
        return p != null ? p : s(product, "sales_price", "price");
    }

    static JsonObject store(JsonObject product) {
        JsonObject store = Db.find("stores", "id", String.valueOf(s(product, "storeId", "store_id")));
        return store != null ? store : new JsonObject();
    }

    static Iterable<JsonObject> mine(String collection, JsonObject user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : Db.list(collection)) {
            if (s(e.getAsJsonObject(), "user_id").equals(s(user, "user_id"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject mineById(String collection, JsonObject user, String id) {
        for (JsonObject o : mine(collection, user)) {
            if (String.valueOf(id).equals(s(o, "id"))) return o;
        }
        return null;
    }

    static JsonObject order(Call c, String id) {
        return mineById("orders", c.user(), id);
    }

    // ---- cart

    static Object cartList(Call c) {
        Map<String, JsonObject> agents = new LinkedHashMap<>();
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        for (JsonObject row : mine("cart_items", c.user())) {
            JsonObject p = product(s(row, "prod_id"));
            JsonObject store = store(p);
            String agentId = String.valueOf(s(store, "agent_id"));
            JsonObject agent = agents.get(agentId);
            if (agent == null) {
                agent = new JsonObject();
                agent.addProperty("agent_id", agentId);
                agent.addProperty("agent_type", 0);
                agent.addProperty("agent_name", s(Db.find("agents", "id", agentId), "name"));
                agent.add("stores", new JsonArray());
                agents.put(agentId, agent);
            }
            String storeId = String.valueOf(s(store, "id"));
            JsonObject cs = stores.get(storeId);
            if (cs == null) {
                cs = new JsonObject();
                cs.addProperty("id", storeId);
                cs.addProperty("name", s(store, "name"));
                cs.add("prods", new JsonArray());
                stores.put(storeId, cs);
                agent.getAsJsonArray("stores").add(cs);
            }
            String skuId = s(row, "sku_id");
            JsonObject sku = sku(p, skuId);
            int stock = (int) d(s(sku != null ? sku : p, "remain_stock"));
            JsonObject cp = new JsonObject();
            cp.addProperty("select", row.has("select") && row.get("select").getAsBoolean());
            cp.addProperty("available", p != null && stock > 0);
            cp.addProperty("name", s(p, "name"));
            cp.addProperty("pic", s(p, "pictures", "pic"));
            cp.addProperty("amount", row.get("amount").getAsInt());
            cp.addProperty("prod_id", row.get("prod_id").getAsInt());
            cp.addProperty("sku_id", row.get("sku_id").getAsInt());
            cp.addProperty("spec_item_desc", s(sku, "spec_item_desc"));
            cp.addProperty("store_id", storeId);
            cp.addProperty("sales_price", price(p, skuId));
            cp.addProperty("original_price", s(p, "original_price"));
            cp.addProperty("remain_stock", stock);
            cs.getAsJsonArray("prods").add(cp);
        }
        JsonArray items = new JsonArray();
        agents.values().forEach(items::add);
        return ok(with(new JsonObject(), "items", items));
    }

    // ---- settlement snapshot

    static Object createSnapshot(Call c) {
        JsonObject user = c.user();
        if (c.json == null || !c.json.has("products") || c.json.getAsJsonArray("products").size() == 0) return fail("请选择商品");
        JsonObject snap = new JsonObject();
        snap.addProperty("id", Db.nextId());
        snap.addProperty("user_id", s(user, "user_id"));
        snap.addProperty("from_cart", c.json.has("from_cart") ? c.json.get("from_cart").getAsInt() : 0);
        snap.add("products", c.json.getAsJsonArray("products"));
        snap.add("deliveries", new JsonObject());
        for (JsonObject a : mine("addresses", user)) {
            if (!snap.has("address_id") || a.get("is_default").getAsBoolean()) snap.addProperty("address_id", s(a, "id"));
        }
        Db.list("snapshots").add(snap);
        return ok(build(snap));
    }

    /** Every selection the app sends is applied: address, coupon (an empty mark clears it), delivery. */
    static Object updateSnapshot(Call c) {
        JsonObject snap = mineById("snapshots", c.user(), s(c.json, "id"));
        if (snap == null) return fail("结算单不存在");
        if (s(c.json, "address_id") != null) snap.addProperty("address_id", s(c.json, "address_id"));
        if (c.json.has("update_coupon")) snap.addProperty("coupon", String.valueOf(s(c.json.getAsJsonObject("update_coupon"), "mark_id")));
        if (c.json.has("update_delivery")) {
            JsonObject u = c.json.getAsJsonObject("update_delivery");
            snap.getAsJsonObject("deliveries").addProperty(s(u, "mark_id"), u.get("delivery_type").getAsInt());
        }
        return ok(build(snap));
    }

    /**
     * The settlement from the snapshot's products: one store block per store, freight 10.00 per
     * store with mailed items unless the address is in the store's city; the user's unused,
     * unexpired coupons whose threshold the goods reach are offered, and the chosen one taken off.
     */
    static JsonObject build(JsonObject snap) {
        JsonObject address = Db.find("addresses", "id", String.valueOf(s(snap, "address_id")));
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        double goods = 0, freight = 0;
        int i = 0;
        for (JsonElement e : snap.getAsJsonArray("products")) {
            JsonObject req = e.getAsJsonObject();
            String mark = "m" + i++;
            JsonObject p = product(s(req, "product_id"));
            JsonObject store = store(p);
            JsonObject st = stores.get(s(store, "id"));
            if (st == null) {
                st = new JsonObject();
                st.addProperty("id", (int) d(s(store, "id")));
                st.addProperty("agent_id", (int) d(s(store, "agent_id")));
                st.addProperty("name", s(store, "name"));
                st.addProperty("detail_addr", s(store, "detail_addr"));
                st.addProperty("freight", "0.00");
                st.addProperty("order_amt", "0.00");
                st.add("order_sub", new JsonArray());
                stores.put(s(store, "id"), st);
            }
            int deliveryType = p != null && p.has("delivery_type") ? p.get("delivery_type").getAsInt() : 1;
            JsonElement chosen = snap.getAsJsonObject("deliveries").get(mark);
            int choose = chosen != null ? chosen.getAsInt() : (deliveryType == 2 ? 2 : 1);
            String price = price(p, s(req, "sku_id"));
            double sub = d(price) * req.get("qty").getAsInt();
            JsonObject op = new JsonObject();
            op.addProperty("mark_id", mark);
            op.addProperty("product_id", req.get("product_id").getAsInt());
            op.addProperty("sku_id", s(req, "sku_id"));
            op.addProperty("product_spec_desc", s(sku(p, String.valueOf(s(req, "sku_id"))), "spec_item_desc"));
            op.addProperty("product_name", s(p, "name"));
            op.addProperty("product_icon", s(p, "pictures", "pic"));
            op.addProperty("qty", req.get("qty").getAsInt());
            op.addProperty("sale_price", price);
            op.addProperty("sub_total_amt", money(sub));
            op.addProperty("delivery_type", deliveryType);
            op.addProperty("choose_delivery", choose);
            op.addProperty("store_id", s(store, "id"));
            st.getAsJsonArray("order_sub").add(op);
            st.addProperty("order_amt", money(d(s(st, "order_amt")) + sub));
            goods += sub;
            JsonObject agent = Db.find("agents", "id", String.valueOf(s(store, "agent_id")));
            boolean local = address != null && String.valueOf(s(address, "city")).equals(s(agent, "city"));
            if (choose == 1 && !local && d(s(st, "freight")) == 0) {
                st.addProperty("freight", "10.00");
                freight += 10;
            }
        }
        JsonArray groups = new JsonArray();
        double promo = 0;
        for (JsonElement e : Db.list("user_coupons")) {
            JsonObject uc = e.getAsJsonObject();
            if (!s(uc, "user_id").equals(s(snap, "user_id")) || uc.get("status").getAsInt() != 1
                    || d(s(uc, "end_time")) < System.currentTimeMillis() || goods < d(s(uc, "limit_order_amount"))) continue;
            boolean selected = s(uc, "id").equals(s(snap, "coupon"));
            JsonObject coupon = new JsonObject();
            coupon.addProperty("coupon_id", s(uc, "coupon_id"));
            coupon.addProperty("user_coupon_id", uc.get("id").getAsInt());
            coupon.addProperty("name", s(uc, "name"));
            coupon.addProperty("par_value_yuan", s(uc, "par_value"));
            coupon.addProperty("selected", selected ? 1 : 0);
            JsonObject g = new JsonObject();
            g.addProperty("mark_id", s(uc, "id"));
            g.addProperty("promo_amt", s(uc, "par_value"));
            g.addProperty("selected", selected ? 1 : 0);
            g.add("coupons", new JsonArray());
            g.getAsJsonArray("coupons").add(coupon);
            if (selected) promo = d(s(uc, "par_value"));
            groups.add(g);
        }
        JsonObject promos = new JsonObject();
        promos.addProperty("type", 3);
        promos.addProperty("name", "优惠券");
        promos.addProperty("promo_amt", money(promo));
        promos.add("coupon_info", with(new JsonObject(), "group_coupons", groups));
        JsonObject r = new JsonObject();
        r.addProperty("id", snap.get("id").getAsInt());
        r.addProperty("err_code", 0);
        r.addProperty("from_cart", snap.get("from_cart").getAsInt());
        r.addProperty("order_amt", money(goods));
        r.addProperty("freight", money(freight));
        r.addProperty("total_promo_amt", money(promo));
        r.addProperty("receivable_amt", money(Math.max(0, goods + freight - promo)));
        r.add("order_promos", new JsonArray());
        r.getAsJsonArray("order_promos").add(promos);
        JsonArray st = new JsonArray();
        stores.values().forEach(st::add);
        r.add("stores", st);
        if (address != null) r.add("delivery_info", address.deepCopy());
        return r;
    }

    // ---- order and payment

    /** An unpaid order (status 1) from the snapshot, its coupon marked used; cart checkouts take their items out of the cart. */
    static Object createOrder(Call c) {
        JsonObject user = c.user();
        JsonObject snap = mineById("snapshots", user, s(c.json, "snapshot_id"));
        JsonObject address = mineById("addresses", user, s(c.json, "address_id"));
        if (snap == null) return fail("结算单不存在");
        if (address == null) return fail("请填写收货地址");
        snap.addProperty("address_id", s(address, "id"));
        JsonObject settlement = build(snap);
        JsonObject order = settlement.deepCopy();
        String id = String.valueOf(Db.nextId());
        order.addProperty("id", id);
        order.addProperty("user_id", s(user, "user_id"));
        order.addProperty("snapshot_id", s(snap, "id"));
        order.addProperty("order_code", "VO" + id);
        order.addProperty("order_status", 1);
        order.addProperty("order_status_desc", "待付款");
        order.addProperty("pay_amt", "0.00");
        order.addProperty("create_time", System.currentTimeMillis());
        order.add("order_address", address.deepCopy());
        if (c.json.has("remarks")) {
            for (JsonElement e : c.json.getAsJsonArray("remarks")) {
                for (JsonElement st : order.getAsJsonArray("stores")) {
                    if (s(st.getAsJsonObject(), "id").equals(s(e.getAsJsonObject(), "store_id")))
                        st.getAsJsonObject().addProperty("buyer_remark", s(e.getAsJsonObject(), "remark"));
                }
            }
        }
        Db.list("orders").add(order);
        if (d(s(settlement, "total_promo_amt")) > 0) Db.find("user_coupons", "id", s(snap, "coupon")).addProperty("status", 2);
        if (snap.get("from_cart").getAsInt() == 1) {
            for (JsonElement e : snap.getAsJsonArray("products")) {
                for (Iterator<JsonElement> it = Db.list("cart_items").iterator(); it.hasNext(); ) {
                    JsonObject row = it.next().getAsJsonObject();
                    if (s(row, "user_id").equals(s(user, "user_id")) && s(row, "prod_id").equals(s(e.getAsJsonObject(), "product_id"))
                            && s(row, "sku_id").equals(s(e.getAsJsonObject(), "sku_id"))) it.remove();
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("need_pay", d(s(settlement, "receivable_amt")) > 0);
        return ok(r);
    }

    /** WeChat prepay data for the app to hand to WeChat; nothing is paid here. */
    static Object prepay(Call c, boolean known) {
        c.user();
        if (!known) return fail("订单不存在");
        JsonObject prepay = new JsonObject();
        prepay.addProperty("prepayId", "wx" + Db.nextId());
        prepay.addProperty("partnerId", "stub-partner");
        prepay.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
        prepay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The partner id and the sign are fixed strings. A real WeChat Pay backend fills these
        // from its merchant account and signs the prepay fields with the merchant key, and WeChat
        // checks that signature before it takes a payment. WeChat would refuse this data, so only
        // a test that answers in WeChat's place, as TestSupport.wechatResponds does, can complete
        // a payment started from here.
        prepay.addProperty("sign", "stub");
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("need_pay", true);
        r.addProperty("attachment", prepay.toString());
        return ok(r);
    }

    // ---- addresses

    static Object addresses(Call c) {
        JsonArray items = new JsonArray();
        for (JsonObject a : mine("addresses", c.user())) {
            if (a.get("is_default").getAsBoolean()) items.add(a); // the default first
        }
        for (JsonObject a : mine("addresses", c.user())) {
            if (!a.get("is_default").getAsBoolean()) items.add(a);
        }
        JsonObject r = with(new JsonObject(), "items", items);
        r.addProperty("total", items.size());
        return ok(r);
    }

    /** Updates the user's address with the body's id, or adds a new one. */
    static Object saveAddress(Call c) {
        JsonObject user = c.user();
        JsonObject a = mineById("addresses", user, s(c.json, "id"));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", String.valueOf(Db.nextId()));
            a.addProperty("user_id", s(user, "user_id"));
            a.addProperty("is_default", false);
            Db.list("addresses").add(a);
        }
        for (String f : new String[]{"receiver", "mobile", "province", "city", "section", "address",
                "province_code", "city_code", "section_code", "post_code"}) {
            a.addProperty(f, s(c.json, f));
        }
        return ok(null);
    }

    static Object setDefault(Call c) {
        JsonObject user = c.user();
        JsonObject a = mineById("addresses", user, s(c.json, "id"));
        if (a == null) return fail("地址不存在");
        for (JsonObject o : mine("addresses", user)) o.addProperty("is_default", o == a);
        return ok(null);
    }

    static Object deleteAddress(Call c) {
        JsonObject a = mineById("addresses", c.user(), c.param("id"));
        if (a == null) return fail("地址不存在");
        Db.list("addresses").remove(a);
        return ok(null);
    }
}
