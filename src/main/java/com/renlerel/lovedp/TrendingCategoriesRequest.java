package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches all trending categories at once. No start or limit is sent, so there is no paging.
 */
class TrendingCategoriesRequest extends StringRequest {
    final TrendingFragment fragment;

    TrendingCategoriesRequest(TrendingFragment trendingfragment, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener) {
        super(i, s, listener, errorlistener);
        fragment = trendingfragment;
    }

    public void addMarker(String s) {
        super.addMarker(s);
        // Sets fragment.fromCache for the listener: true on a cache hit, false once the network
        // fetch completes.
        if (s.equals("network-http-complete")) {
            fragment.fromCache = false;
        }
        if (s.equals("cache-hit")) {
            fragment.fromCache = true;
        }
    }

    protected Map getParams() {
        HashMap hashmap = new HashMap();
        hashmap.put("key", fragment.app.getSignatureHash());
        hashmap.put("package", fragment.app.getPackageName());
        // Same fixed id as TrendingPageRequest.
        hashmap.put("id", "16842960");
        hashmap.put("mature", (new StringBuilder()).append("").append(fragment.app.getMature()).toString());
        return hashmap;
    }
}
