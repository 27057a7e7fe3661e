// Stand-in for the shop backend's database: named JSON collections held in memory.
package com.velletra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

/**
 * Every stubs/backend/data/*.json file is an object of named collections (arrays or objects);
 * reset() merges them all into one root, so each area keeps its own seed file. ShopServer runs
 * handlers one at a time under this class's lock.
 */
public class Db {
    private static JsonObject root = new JsonObject();
    private static long ids = 1000;

    /** Reloads the seed files (run from the project root, or set -Dvelletra.stub.data=dir). */
    public static synchronized void reset() throws Exception {
        root = new JsonObject();
        File[] files = new File(System.getProperty("velletra.stub.data", "stubs/backend/data")).listFiles();
        Arrays.sort(files);
        for (File f : files) {
            if (f.getName().endsWith(".json")) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                for (java.util.Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    root.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** The named array, created empty when missing. */
    public static synchronized JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The named object, created empty when missing. */
    public static synchronized JsonObject obj(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** First item of the named array whose field reads as value, or null. */
    public static synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public static synchronized long nextId() {
        return ++ids;
    }

    /** A new session id for the user, kept in "sessions" (session id to user_id). */
    public static synchronized String newSession(String userId) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        obj("sessions").addProperty(sid, userId);
        return sid;
    }

    public static synchronized JsonObject sessionUser(String sid) {
        JsonElement uid = sid == null ? null : obj("sessions").get(sid);
        return uid == null ? null : find("users", "user_id", uid.getAsString());
    }
}
