// Stand-in for the shop backend's shopping paths (seed data: stubs/backend/data/shopping.json;
// stores and products from catalog.json).
package com.velletra.stub.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingRoutes {
    static final String BASE = "/velletra/front/shopping/guide/{ent_id}";

    public static void register() {
        // Carousel of the shopping tab, per agent.
        ShopServer.route("GET", BASE + "/setting/carousel/list", c -> items(byAgent("carousels", c.param("agent_id"))));
        // Adverts of the agent by location (1 startup advert, 2 shopping tab templates), none
        // without an agent; all=1 gives the list, otherwise the first match (or the one named by id).
        ShopServer.route("GET", BASE + "/ad/get", c -> {
            JsonArray found = new JsonArray();
            for (JsonObject ad : byAgent("ads", c.param("agent_id") == null ? "-" : c.param("agent_id"))) {
                if (ad.get("location").getAsInt() == c.intParam("location", 0)
                        && (c.param("id") == null || c.param("id").equals(ad.get("id").getAsString()))) {
                    found.add(ad);
                }
            }
            if (c.intParam("all", 0) == 1) {
                return ShopServer.ok(found);
            }
            return ShopServer.ok(found.size() > 0 ? found.get(0) : null);
        });
        ShopServer.route("GET", BASE + "/agent/{agent_id}/shortcuts", c -> items(byAgent("shortcuts", c.param("agent_id"))));
        // Two-level product tags; name keeps the first-level tags it matches, or their matching
        // children; agent_id and store_id keep the tags of that agent's or store's products.
        ShopServer.route("GET", BASE + "/product_tag/list", c -> {
            String name = c.param("name"), storeId = c.param("store_id"), agentId = c.param("agent_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : Db.list("product_tags")) {
                JsonObject top = e.getAsJsonObject().deepCopy();
                JsonArray kept = new JsonArray();
                for (JsonElement ch : top.getAsJsonArray("child")) {
                    String cid = ch.getAsJsonObject().get("id").getAsString();
                    boolean nameOk = name == null || contains(top, "name", name) || contains(ch.getAsJsonObject(), "name", name);
                    if (nameOk && (storeId == null && agentId == null || !products(agentId, storeId, null, cid).isEmpty())) {
                        kept.add(ch);
                    }
                }
                if (kept.size() > 0) {
                    top.add("child", kept);
                    out.add(top);
                }
            }
            return items(out);
        });
        // Products: agent, store, name (product_name too) in the name or tag name, tag (or its
        // first-level parent); sort_by 2 sales, 3 price, else id; sort 0 descending, 1 ascending;
        // page_no and limit cut the page.
        ShopServer.route("GET", BASE + "/product_list", c -> {
            String name = c.param("product_name") != null ? c.param("product_name") : c.param("name");
            List<JsonObject> list = products(c.param("agent_id"), c.param("store_id"), name, c.param("product_tag_id"));
            int sortBy = c.intParam("sort_by", 1);
            String key = sortBy == 2 ? "sales" : sortBy == 3 ? "price" : "id";
            Comparator<JsonObject> cmp = Comparator.comparingDouble(p -> p.get(key).getAsDouble());
            list.sort(c.intParam("sort", 0) == 1 ? cmp : cmp.reversed());
            int limit = c.intParam("limit", 20), page = c.intParam("page_no", 1);
            JsonObject r = new JsonObject();
            r.addProperty("total", list.size());
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) {
                items.add(list.get(i));
            }
            r.add("items", items);
            return ShopServer.ok(r);
        });
        ShopServer.route("GET", BASE + "/product/label/hot_list", c -> items(byAgent("hot_labels", c.param("agent_id"))));
        // The agent's stores by business category, or by floor and then category; name filters the
        // store name.
        ShopServer.route("GET", BASE + "/store/shops_groupby_cate", c -> items(groupByCate(stores(c.param("agent_id"), c.param("name")))));
        ShopServer.route("GET", BASE + "/store/shops_groupby_floor", c -> {
            Map<String, List<JsonObject>> floors = new LinkedHashMap<>();
            for (JsonObject s : stores(c.param("agent_id"), c.param("name"))) {
                floors.computeIfAbsent(s.get("floor").getAsString(), k -> new ArrayList<>()).add(s);
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> f : floors.entrySet()) {
                JsonObject floor = new JsonObject();
                floor.addProperty("floor_name", f.getKey());
                floor.add("store_items", ShopServer.GSON.toJsonTree(groupByCate(f.getValue())));
                out.add(floor);
            }
            return items(out);
        });
        ShopServer.route("GET", BASE + "/cust_page/detail", c -> {
            JsonObject page = Db.find("custom_pages", "id", c.param("id"));
            return page == null ? ShopServer.fail("页面不存在") : ShopServer.ok(page);
        });
    }

    static JsonObject items(List<JsonObject> list) {
        JsonObject r = new JsonObject();
        r.add("items", ShopServer.GSON.toJsonTree(list));
        return ShopServer.ok(r);
    }

    static boolean contains(JsonObject o, String field, String text) {
        return o.has(field) && o.get(field).getAsString().contains(text);
    }

    static List<JsonObject> byAgent(String name, String agentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.list(name)) {
            if (agentId == null || agentId.equals(e.getAsJsonObject().get("agent_id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> products(String agentId, String storeId, String name, String tagId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.list("products")) {
            JsonObject p = e.getAsJsonObject();
            String tag = p.has("product_tag_id") ? p.get("product_tag_id").getAsString() : "";
            if ((agentId == null || agentId.equals(str(p, "agentId")))
                    && (storeId == null || storeId.equals(str(p, "storeId")))
                    && (name == null || contains(p, "name", name) || contains(p, "product_tag_name", name))
                    && (tagId == null || tagId.equals(tag) || tagId.equals(parentTag(tag)))) {
                out.add(p);
            }
        }
        return out;
    }

    static String str(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsString() : null;
    }

    static String parentTag(String tagId) {
        for (JsonElement e : Db.list("product_tags")) {
            for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("child")) {
                if (tagId.equals(ch.getAsJsonObject().get("id").getAsString())) {
                    return e.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        return null;
    }

    static List<JsonObject> stores(String agentId, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.list("stores")) {
            JsonObject s = e.getAsJsonObject();
            if ((agentId == null || agentId.equals(s.get("agent_id").getAsString())) && (name == null || contains(s, "name", name))) {
                out.add(s);
            }
        }
        return out;
    }

    static List<JsonObject> groupByCate(List<JsonObject> stores) {
        Map<String, JsonObject> cates = new LinkedHashMap<>();
        for (JsonObject s : stores) {
            JsonObject cate = cates.computeIfAbsent(s.get("biz_cate_id").getAsString(), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("cate_id", id);
                o.addProperty("cate_name", s.get("biz_cate_name").getAsString());
                o.add("store_items", new JsonArray());
                return o;
            });
            JsonObject bean = new JsonObject();
            bean.addProperty("store_id", s.get("id").getAsString());
            bean.addProperty("store_name", s.get("name").getAsString());
            bean.addProperty("logo", str(s, "logo"));
            cate.getAsJsonArray("store_items").add(bean);
        }
        return new ArrayList<>(cates.values());
    }
}
