// Stand-in for the shop backend's mine paths (seed data: stubs/backend/data/mine.json).
package com.velletra.stub.routes;

public class MineRoutes {
    public static void register() {
    }
}
