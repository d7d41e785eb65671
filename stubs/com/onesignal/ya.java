// Stand-in for the OneSignal push SDK's notification payload (called members only): id, additional
// data and web URL.
package com.onesignal;

import org.json.JSONObject;

public class ya {
    /** The notification id. */
    public String a;
    /** The additional data. */
    public JSONObject f;
    /** The launch (web) URL. */
    public String k;

    public ya(String id, JSONObject data, String webUrl) {
        this.a = id;
        this.f = data;
        this.k = webUrl;
    }
}
