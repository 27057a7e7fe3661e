// Stand-in for the shop backend's order paths (seed data: stubs/backend/data/order.json).
package com.velletra.stub.routes;

public class OrderRoutes {
    public static void register() {
    }
}
