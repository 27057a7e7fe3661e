/*
 * Checks the cart arithmetic in Utils against hand-built carts. Each test makes products with
 * product(), wraps them with cart() into an agent/store tree, and then asserts the selected total,
 * its price text, the settlement list and the delete request. Together the assertions pin down
 * three rules: the total follows select alone, settlement also needs available, and delete takes
 * every selected product whatever its availability.
 */
package com.velletra.mobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velletra.mobile.model.CartResult;

import java.util.ArrayList;

import org.junit.Test;

/** The sums and picks the cart and checkout rest on. */
public class CartRulesTest {

    /**
     * Builds one cart line; sku_id is set to id times ten, so each product gets its own sku
     * without another argument.
     */
    static CartResult.CartProduct product(int id, String price, int amount, boolean select, boolean available) {
        CartResult.CartProduct p = new CartResult.CartProduct();
        p.prod_id = id;
        p.sku_id = id * 10;
        p.sales_price = price;
        p.amount = amount;
        p.select = select;
        p.available = available;
        return p;
    }

    static ArrayList<CartResult.CartAgent> cart(CartResult.CartProduct... products) {
        CartResult.CartStore store = new CartResult.CartStore();
        store.prods = new ArrayList<>(java.util.Arrays.asList(products));
        CartResult.CartAgent agent = new CartResult.CartAgent();
        agent.stores = new ArrayList<>();
        agent.stores.add(store);
        ArrayList<CartResult.CartAgent> agents = new ArrayList<>();
        agents.add(agent);
        // A second agent with no stores is added, so every Utils walk below must get through an
        // agent whose stores field was never set.
        agents.add(new CartResult.CartAgent());
        return agents;
    }

    @Test
    public void totalFollowsSelection() {
        CartResult.CartProduct a = product(1, "12.50", 2, true, true);
        CartResult.CartProduct b = product(2, "3", 1, false, true);
        ArrayList<CartResult.CartAgent> agents = cart(a, b);
        // Only a is selected, so the total is 12.50 × 2 = 25, formatted with the currency sign and
        // two decimals; b's 3 is left out.
        assertEquals("¥25.00", Utils.getPriceFormat(String.valueOf(Utils.getSelectProductTotalAmount(agents))));
        // Selecting b after the cart is built changes the next sum, so totals are read from the
        // live product objects: 25 + 3 × 1 = 28.
        b.select = true;
        assertEquals(28f, Utils.getSelectProductTotalAmount(agents), 0.001f);
        // A null price formats as zero instead of failing.
        assertEquals("¥0.00", Utils.getPriceFormat(null));
    }

    @Test
    public void settlementTakesSelectedAvailableOnly_deleteTakesAllSelected() {
        ArrayList<CartResult.CartAgent> agents = cart(product(1, "1", 3, true, true),
                product(2, "1", 1, true, false), product(3, "1", 1, false, true));
        // Only the first product is both selected and available, so settlement holds one entry,
        // and its qty is that product's amount of 3.
        assertEquals(1, Utils.getCartSettlementProduct(agents).size());
        assertEquals(3, Utils.getCartSettlementProduct(agents).get(0).qty);
        // Delete ignores availability, so both selected products go in, and the entry for the
        // second one carries amount 0 rather than its cart amount of 1.
        assertEquals(2, Utils.deleteSelectItemParam(agents).items.size());
        assertEquals(0, Utils.deleteSelectItemParam(agents).items.get(1).amount);
        // With nothing selected there is no delete request at all: the result is null, not an
        // empty item list.
        assertNull(Utils.deleteSelectItemParam(cart(product(1, "1", 1, false, true))));
    }
}
