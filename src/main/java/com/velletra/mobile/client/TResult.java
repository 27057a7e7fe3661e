/*
 * Reply fields shared by results: status code, success flag and message.
 */
package com.velletra.mobile.client;

import java.io.Serializable;

public class TResult implements Serializable {

    public int code;
    public boolean success;
    public String message;
}
