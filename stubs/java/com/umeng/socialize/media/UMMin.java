// Stand-in for Umeng share's com.umeng.socialize.media.UMMin (no registry serves the SDK).
package com.umeng.socialize.media;

/**
 * A WeChat mini program card to share: the fallback web page, title, page path, the mini
 * program's user name and a thumbnail.
 */
public class UMMin {
    private final String webpageUrl;
    private UMImage thumb;
    private String title;
    private String path;
    private String userName;

    public UMMin(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "UMMin[" + userName + " " + path + " \"" + title + "\" " + webpageUrl + ", thumb " + thumb + "]";
    }
}
