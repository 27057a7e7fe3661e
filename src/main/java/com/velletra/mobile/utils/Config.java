/*
 * Integer codes that mark a paged list load as having more pages, having reached the end of the
 * list, or having failed.
 */
package com.velletra.mobile.utils;

public class Config {
    /**
     * 请求正常
     */
    public static final int TYPE_END_NOT_REACHED = 1;
    /**
     * 已经在列表底部
     */
    public static final int TYPE_END_REACHED = 2;
    /**
     * 请求发生异常
     */
    public static final int TYPE_EXCEPTION = 3;
}
