package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley string request for one page of trending images. It sends a fixed id, the start and limit
 * it was built with, the activity's name and type, and the app's key, package and mature setting.
 * It keeps activity.fromCache current from Volley's markers for TrendingPageListener.
 */
class TrendingPageRequest extends StringRequest {
    final TrendingActivity activity;
    final int limit;
    final int start;

    TrendingPageRequest(TrendingActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int start, int limit) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.start = start;
        this.limit = limit;
    }

    public void addMarker(String marker) {
        super.addMarker(marker);
        // These markers drive activity.fromCache, which the listener reads. cache-hit sets it, and
        // a completed network fetch clears it.
        if (marker.equals("network-http-complete")) {
            activity.fromCache = false;
        }
        if (marker.equals("cache-hit")) {
            activity.fromCache = true;
        }
    }

    /**
     * Parameters are read when built, not in the constructor.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", activity.app.getSignatureHash());
        params.put("package", activity.app.getPackageName());
        params.put("id", "16842960");
        params.put("start", "" + start);
        params.put("limit", "" + limit);
        // Concatenating with an empty string turns a null name or type into the text null rather
        // than throwing.
        params.put("name", "" + activity.name);
        params.put("type", "" + activity.type);
        params.put("mature", "" + activity.app.getMature());
        return params;
    }
}
