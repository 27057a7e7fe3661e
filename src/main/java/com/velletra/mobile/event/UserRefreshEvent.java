package com.velletra.mobile.event;

/**
 * 请求页面的刷新
 */
public class UserRefreshEvent {
}
