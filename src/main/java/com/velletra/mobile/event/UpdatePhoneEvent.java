/*
 * Event carrying a phone string given at construction.
 */
package com.velletra.mobile.event;

public class UpdatePhoneEvent {

    public UpdatePhoneEvent(String phone) {
        this.phone = phone;
    }

    public String phone;
}
