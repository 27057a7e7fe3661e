package com.velletra.mobile.model.tab;

/**
 * In the sample each entry is keyed by its pageUrl, and the value repeats that key, so the two
 * stay equal.
 */
public class Destination {
    /*
    {
    "main/tabs/cart": {
      "clazName": "com.velletra.mobile.page.cart.CartFragment",
      "id": 1644207431,
      "pageUrl": "main/tabs/cart",
      "asStarter": false,
      "destType": "fragment"
    },
    "main/tabs/category": {
      "clazName": "com.velletra.mobile.page.category.CategoryFragment",
      "id": -247043152,
      "pageUrl": "main/tabs/category",
      "asStarter": false,
      "destType": "fragment"
    },
    "demo/pages/behavior": {
      "clazName": "com.velletra.demo.demo_home.BehaviorDemoActivity",
      "id": -893237817,
      "pageUrl": "demo/pages/behavior",
      "asStarter": false,
      "destType": "activity"
    },
    "demo/pages/communication": {
      "clazName": "com.velletra.demo.demo_home.CommunationActivity",
      "id": 219061137,
      "pageUrl": "demo/pages/communication",
      "asStarter": false,
      "destType": "activity"
    },
    "demo/pages/componentA": {
      "clazName": "com.velletra.demo.demo_home.ActivityA",
      "id": 91315778,
      "pageUrl": "demo/pages/componentA",
      "asStarter": false,
      "destType": "activity"
    },
        ...
    }
     */
    public boolean asStarter;
    public String  clazName;
    /**
     * In the sample destType is "fragment" or "activity", and clazName names a class of that kind.
     */
    public String  destType;
    /**
     * id can be negative, as in the sample (-247043152), so readers must not assume a positive
     * value.
     */
    public int     id;
    public String  pageUrl;
}
