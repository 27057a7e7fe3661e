// Stand-in for the shop backend's sign-in and user paths (seed data: stubs/backend/data/user.json).
package com.velletra.stub.routes;

import com.google.gson.JsonObject;
import com.velletra.stub.Db;
import com.velletra.stub.ShopServer;

public class UserRoutes {
    public static void register() {
        // WeChat's code2session, played plainly: any non-empty code opens a new session for the
        // first seeded user.
        ShopServer.route("POST", "/front/plat/{ent_id}/app/code2session", c -> {
            // Only a missing code is refused, so an empty or made-up code still opens a session,
            // whereas WeChat's code2session rejects a code it did not issue or one already used.
            if (c.param("code") == null) {
                return ShopServer.fail("code 为空");
            }
            JsonObject user = Db.list("users").get(0).getAsJsonObject();
            String uid = user.get("user_id").getAsString();
            JsonObject r = new JsonObject();
            r.addProperty("session_id", Db.newSession(uid));
            r.addProperty("user_id", uid);
            r.addProperty("union_id", "union_" + uid);
            r.addProperty("need_user_info", "no");
            r.addProperty("bound", user.get("mobile").getAsString().isEmpty() ? "no" : "yes");
            return ShopServer.ok(r);
        });
        // Member identity; with a mobile it binds that number to the user, unless another user has it.
        ShopServer.route("GET", "/velletra/front/shopping/guide/{ent_id}/crm_identity", c -> {
            JsonObject user = c.user();
            String mobile = c.param("mobile");
            if (mobile != null) {
                JsonObject other = Db.find("users", "mobile", mobile);
                if (other != null && other != user) {
                    return ShopServer.fail("该手机号已绑定其他账号");
                }
                user.addProperty("mobile", mobile);
                if (user.get("card_code").getAsString().isEmpty()) {
                    user.addProperty("card_code", "C" + user.get("user_id").getAsString());
                    user.addProperty("qrcode", user.get("card_code").getAsString());
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("crm_member_not_found", 0);
            r.addProperty("never_bind", user.get("mobile").getAsString().isEmpty() ? 1 : 0);
            r.add("user_info", user);
            return ShopServer.ok(r);
        });
        ShopServer.route("GET", "/velletra/front/shopping/guide/{ent_id}/customer/{id}", c -> {
            c.user();
            JsonObject u = Db.find("users", "user_id", c.param("id"));
            return u == null ? ShopServer.fail("会员不存在") : ShopServer.ok(u);
        });
    }
}
