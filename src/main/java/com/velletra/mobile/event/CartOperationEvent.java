/*
 * Event carrying a cart change. It holds the product, an amount and an append flag, all set
 * through the constructor.
 */
package com.velletra.mobile.event;

import com.velletra.mobile.model.CartResult;

public class CartOperationEvent {
    public int amount;
    public boolean append;
    public CartResult.CartProduct cartProduct;

    public CartOperationEvent(int amount, boolean append,CartResult.CartProduct cartProduct) {
        this.amount = amount;
        this.append = append;
        this.cartProduct = cartProduct;

    }
}
