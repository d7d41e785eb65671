/*
 * Volley string request for the trending category list. It sends a fixed id with the app's key,
 * package and mature setting. It keeps fragment.fromCache current from Volley's markers so
 * TrendingCategoriesListener can tell a cache hit from a network reply.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class TrendingCategoriesRequest extends StringRequest {
    final TrendingFragment fragment;

    TrendingCategoriesRequest(TrendingFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    public void addMarker(String marker) {
        super.addMarker(marker);
        // Sets fragment.fromCache for the listener: true on a cache hit, false once the network
        // fetch completes.
        if (marker.equals("network-http-complete")) {
            fragment.fromCache = false;
        }
        if (marker.equals("cache-hit")) {
            fragment.fromCache = true;
        }
    }

    /**
     * The mature setting is read when the parameters are built, so a change made after the request
     * is created is still sent.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", fragment.app.getSignatureHash());
        params.put("package", fragment.app.getPackageName());
        params.put("id", "16842960");
        params.put("mature", "" + fragment.app.getMature());
        return params;
    }
}
