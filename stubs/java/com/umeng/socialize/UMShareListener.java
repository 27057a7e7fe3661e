// Stand-in for Umeng share's com.umeng.socialize.UMShareListener (no registry serves the SDK).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Told when a share starts and when it has gone out.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);
}
