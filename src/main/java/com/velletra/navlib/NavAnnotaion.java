package com.velletra.navlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a page of the main navigation. pageurl is its key in assets/destination.json, and the
 * page with asStarter is the one the app starts on.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface NavAnnotaion {
    String pageurl();

    boolean asStarter() default false;
}
