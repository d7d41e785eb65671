package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for one trending page. start and limit are fixed when it is built and sent as form
 * parameters.
 */
class TrendingPageRequest extends StringRequest {
    final TrendingActivity activity;
    final int limit;
    final int start;

    TrendingPageRequest(TrendingActivity trendingactivity, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener, int j, int k) {
        super(i, s, listener, errorlistener);
        activity = trendingactivity;
        start = j;
        limit = k;
    }

    public void addMarker(String s) {
        super.addMarker(s);
        // These markers drive activity.fromCache, which the listener reads. cache-hit sets it, and
        // a completed network fetch clears it.
        if (s.equals("network-http-complete")) {
            activity.fromCache = false;
        }
        if (s.equals("cache-hit")) {
            activity.fromCache = true;
        }
    }

    protected Map getParams() {
        HashMap hashmap = new HashMap();
        hashmap.put("key", activity.app.getSignatureHash());
        hashmap.put("package", activity.app.getPackageName());
        // The id is a fixed value here, unlike CategoryPageRequest, which sends its category id.
        hashmap.put("id", "16842960");
        // Numbers are sent as decimal text, e.g. start 40 becomes "40".
        hashmap.put("start", (new StringBuilder()).append("").append(start).toString());
        hashmap.put("limit", (new StringBuilder()).append("").append(limit).toString());
        hashmap.put("name", (new StringBuilder()).append("").append(activity.name).toString());
        hashmap.put("type", (new StringBuilder()).append("").append(activity.type).toString());
        hashmap.put("mature", (new StringBuilder()).append("").append(activity.app.getMature()).toString());
        return hashmap;
    }
}
