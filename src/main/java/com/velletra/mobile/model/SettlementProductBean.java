/*
 * Unlike the other model types, it does not extend TResult. It holds a from_cart flag, a
 * distri_uid and a list of SettlementProduct lines, each a product id, quantity and SKU id.
 */
package com.velletra.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SettlementProductBean implements Serializable {
    public int from_cart;
    public int distri_uid;
    public ArrayList<SettlementProduct> products;

    public static class SettlementProduct implements Serializable {
        public int product_id;
        public int qty;
        public int sku_id;

        /**
         * Leaves product_id, qty and sku_id at 0.
         */
        public SettlementProduct(){}

        /**
         * Copies the three values as given with no checks, so a qty of 0 or a negative id is
         * stored unchanged.
         */
        public SettlementProduct(int product_id, int qty, int sku_id){
            this.product_id = product_id;
            this.qty = qty;
            this.sku_id = sku_id;
        }
    }
}
