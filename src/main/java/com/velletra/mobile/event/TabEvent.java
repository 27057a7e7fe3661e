/*
 * Event holding a tab index taken from the constructor's position.
 */
package com.velletra.mobile.event;

public class TabEvent {

    public TabEvent(int position) {
        index = position;
    }

    public int index;
}
