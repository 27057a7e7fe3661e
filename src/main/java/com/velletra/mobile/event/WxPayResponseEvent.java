/*
 * Event carrying one boolean result given at construction.
 */
package com.velletra.mobile.event;

public class WxPayResponseEvent {
    public boolean result;

    public WxPayResponseEvent(boolean result) {
        this.result = result;
    }
}
