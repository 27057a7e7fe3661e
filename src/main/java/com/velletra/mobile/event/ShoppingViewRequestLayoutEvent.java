/*
 * Empty event posted by DataCenter.switchStoreType after the current store changes.
 */
package com.velletra.mobile.event;

public class ShoppingViewRequestLayoutEvent {
}
