// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (no registry serves the SDK).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** A WeChat chat. */
    WEIXIN,
    /** WeChat Moments. */
    WEIXIN_CIRCLE
}
