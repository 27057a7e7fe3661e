/*
 * Event wrapping one store, passed in through the constructor.
 */
package com.velletra.mobile.event;

import com.velletra.mobile.model.StoreResult;

public class StoreSelectEvent {
    public StoreSelectEvent(StoreResult.Store store) {
        this.store = store;
    }

    public StoreResult.Store store;
}
