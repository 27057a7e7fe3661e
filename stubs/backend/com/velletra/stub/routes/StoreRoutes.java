// Stand-in for the shop backend's store paths (seed data: stubs/backend/data/store.json).
package com.velletra.stub.routes;

public class StoreRoutes {
    public static void register() {
    }
}
