// Stand-in for the shop backend (the gateway TApi talks to): a small HTTP server on 127.0.0.1.
package com.velletra.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velletra.stub.routes.CartRoutes;
import com.velletra.stub.routes.HomeRoutes;
import com.velletra.stub.routes.MineRoutes;
import com.velletra.stub.routes.OrderRoutes;
import com.velletra.stub.routes.ProductRoutes;
import com.velletra.stub.routes.ShoppingRoutes;
import com.velletra.stub.routes.StoreRoutes;
import com.velletra.stub.routes.UserRoutes;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the paths the presenters call from the data in {@link Db}. start() picks a free port and
 * sets the system property {@link #HOST_PROPERTY}, which TApi.getHost() reads. Every reply is HTTP
 * 200 with the TResult envelope {code, success, message, result}; a path that needs a user answers
 * code 401 when the X-WEIXINAPP-SESSION header names no session (see {@link Call#user()}).
 * Area routes register themselves in their register() with {@link #route}; {ent_id} and other
 * {name} parts match one path segment, and the most literal matching path wins.
 */
public class ShopServer {
    public static final String HOST_PROPERTY = "velletra.api.host";
    public static final Gson GSON = new Gson();

    /** One path's work: returns the reply (see {@link #ok}, {@link #fail}); byte[] goes out raw. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static class Route {
        String method;
        Pattern pattern;
        List<String> names = new ArrayList<>();
        Handler handler;
    }

    private static final List<Route> routes = new ArrayList<>();
    private static HttpServer server;

    /** Starts the server once (later calls return the same host) and seeds the data. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            Db.reset();
            routes.clear();
            UserRoutes.register();
            HomeRoutes.register();
            ShoppingRoutes.register();
            StoreRoutes.register();
            ProductRoutes.register();
            CartRoutes.register();
            OrderRoutes.register();
            MineRoutes.register();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ShopServer::serve);
            server.start();
        }
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(HOST_PROPERTY, host);
        return host;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Registers a handler for GET or POST on a path such as "/front/plat/{ent_id}/app/code2session". */
    public static synchronized void route(String method, String path, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.handler = handler;
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            r.names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        r.pattern = Pattern.compile(re.toString());
        routes.add(r);
    }

    /** The success envelope around result (any object Gson can write, or null). */
    public static JsonObject ok(Object result) {
        JsonObject o = envelope(200, true, "success");
        if (result != null) {
            o.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        }
        return o;
    }

    public static JsonObject fail(String message) {
        return envelope(500, false, message);
    }

    private static JsonObject envelope(int code, boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    /** Thrown by {@link Call#user()} without a session; answered with code 401. */
    static class NoSession extends RuntimeException {
    }

    private static void serve(HttpExchange ex) {
        try {
            Call call = new Call(ex);
            Route found = null;
            Matcher fm = null;
            synchronized (ShopServer.class) {
                for (Route r : routes) {
                    Matcher m = r.pattern.matcher(call.path);
                    if (r.method.equals(call.method) && m.matches()
                            && (found == null || r.names.size() < found.names.size())) {
                        found = r;
                        fm = m;
                    }
                }
            }
            Object reply;
            int status = 200;
            if (found == null) {
                status = 404;
                reply = fail("no path " + call.method + " " + call.path);
            } else {
                for (int i = 0; i < found.names.size(); i++) {
                    call.vars.put(found.names.get(i), decode(fm.group(i + 1)));
                }
                try {
                    synchronized (Db.class) {
                        reply = found.handler.handle(call);
                    }
                } catch (NoSession e) {
                    reply = envelope(401, false, "请先登录");
                }
            }
            byte[] out = reply instanceof byte[] ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** One request: path variables, query and form params, JSON body, raw body, session. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public final JsonObject json;
        public final byte[] body;
        public final String contentType;
        public final String session;

        Call(HttpExchange ex) throws Exception {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            session = ex.getRequestHeaders().getFirst("X-WEIXINAPP-SESSION");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bos.write(buf, 0, n);
                }
            }
            body = bos.toByteArray();
            parseForm(ex.getRequestURI().getRawQuery());
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonObject j = null;
            if (text.startsWith("{")) {
                j = JsonParser.parseString(text).getAsJsonObject();
            } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text);
            }
            json = j;
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = decode(i < 0 ? pair : pair.substring(0, i));
                params.put(k, i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }

        /** Path variable, query/form param, or string field of the JSON body; null when absent or empty. */
        public String param(String name) {
            String v = vars.containsKey(name) ? vars.get(name) : params.get(name);
            if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null || v.isEmpty() ? null : v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            return v == null ? def : Integer.parseInt(v);
        }

        /** The signed-in user's record in "users", or null. */
        public JsonObject userOrNull() {
            return Db.sessionUser(session);
        }

        /** The signed-in user's record; without a session the reply becomes code 401. */
        public JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) {
                throw new NoSession();
            }
            return u;
        }
    }
}
