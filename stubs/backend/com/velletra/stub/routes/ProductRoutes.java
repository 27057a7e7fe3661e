// Stand-in for the shop backend's product paths (seed data: stubs/backend/data/product.json).
package com.velletra.stub.routes;

public class ProductRoutes {
    public static void register() {
    }
}
