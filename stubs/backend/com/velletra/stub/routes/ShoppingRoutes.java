// Stand-in for the shop backend's shopping paths (seed data: stubs/backend/data/shopping.json).
package com.velletra.stub.routes;

public class ShoppingRoutes {
    public static void register() {
    }
}
