// Stand-in for the shop backend's home paths (seed data: stubs/backend/data/home.json).
package com.velletra.stub.routes;

public class HomeRoutes {
    public static void register() {
    }
}
