/*
 * Holds bottom tab bar data: a selectTab value and a list of tabs, each carrying a size, an
 * enabled flag, an index, a page URL and a title.
 */
package com.velletra.mobile.model.tab;

import java.util.List;

public class BottomBar {

    public int    selectTab;
    public List<Tab> tabs;

    public static class Tab {
        /*
        "size": 32,
        "enable": true,
        "index": 1,
        "pageUrl": "main/tabs/home",
        "title": "首页"
         */
        public int     size;
        public boolean enable;
        public int     index;
        public String  pageUrl;
        public String  title;

    }
}
