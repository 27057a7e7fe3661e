/*
 * Event carrying a code string passed in at construction.
 */
package com.velletra.mobile.event;

public class WxAuthResponseEvent {
    public String code;
    public WxAuthResponseEvent(String code) {
        this.code = code;
    }
}
