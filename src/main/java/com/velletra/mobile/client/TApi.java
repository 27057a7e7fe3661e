/*
 * Describes one backend call: a method path, a host picked by build type, and the common headers
 * sent with each request. The request classes call getURL and getHeaderParams and read field or
 * JSON params from the inherited Api. setMethod fills the {ent_id} placeholder with the same debug
 * or release id that goes into the X-ENT-ID header.
 */
package com.velletra.mobile.client;

import java.util.TreeMap;

import welriro.rio.core.Api;
import welriro.rio.core.BaseApplication;
import welriro.rio.core.U;

public class TApi extends Api {
    public String getMethod() {
        return method;
    }

    private String method = "";

    public TApi() {
    }

    public TApi(String method) {
        setMethod(method);
    }

    public void setMethod(String method) {
        // method must not be null; every literal {ent_id} in it is replaced.
        this.method = method.replace("{ent_id}", (BaseApplication.isDebug()?"31612":"200408"));
    }



    private static final String PLATFORM = "X-PLATFORM";
    private static final String ENV = "X-ENV";
    private static final String ENT_ID = "X-ENT-ID";
    private static final String MINIAPP_SESSION = "X-WEIXINAPP-SESSION";
    private static final String VERSION = "X-VERSION";

    public TreeMap<String, String> getHeaderParams() {
        // A TreeMap keeps the headers sorted by name; the session header is added only when a
        // session id is stored.
        TreeMap<String, String> map = new TreeMap<>();

        map.put(PLATFORM, "android");
        map.put(ENV, "sandbox");
        map.put(ENT_ID, (BaseApplication.isDebug() ? "31612" : "200408"));
        // version name without dots, e.g. "1.2.3" -> "123"
        map.put(VERSION, APP.getApplicationVersion(APP.getContext()).replace(".", ""));

        if (U.notNull(APP.getPref().getSessionId())) {
            map.put(MINIAPP_SESSION, APP.getPref().getSessionId());
        }

        return map;
    }

    public String getURL() {
        // The method is appended directly to the host, so it must carry its own leading slash;
        // with the default empty method the URL is the host alone.
        return getHost() + getMethod();
    }

    private static final String DEV_HOST = "http://gateway.sandbox.example";
    private static final String HOST = "https://pay.example";

    public String getHost() {
        // The setting "velletra.api.host" (the local backend stand-in in runs and tests) overrides the hosts above.
        return System.getProperty("velletra.api.host", BaseApplication.isDebug() ? DEV_HOST : HOST);
    }

    public String getContentType() {
        return null;
    }
}
