// Stand-in for the shop backend's cart paths (seed data: stubs/backend/data/cart.json).
package com.velletra.stub.routes;

public class CartRoutes {
    public static void register() {
    }
}
