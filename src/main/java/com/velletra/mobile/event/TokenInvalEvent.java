/*
 * Empty event TRequest posts when a TResult carries code 401.
 */
package com.velletra.mobile.event;

public class TokenInvalEvent {
}
