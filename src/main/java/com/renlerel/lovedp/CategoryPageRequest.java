package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for one page of one category. The id, start and limit are fixed when the request is
 * built.
 */
class CategoryPageRequest extends StringRequest {
    final CategoryActivity activity;
    final int categoryId;
    final int limit;
    final int start;

    CategoryPageRequest(CategoryActivity categoryactivity, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener, int j, int k, int l) {
        super(i, s, listener, errorlistener);
        activity = categoryactivity;
        categoryId = j;
        start = k;
        limit = l;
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
        hashmap.put("id", (new StringBuilder()).append("").append(categoryId).toString());
        // Numbers are sent as decimal text, e.g. start 40 becomes "40".
        hashmap.put("start", (new StringBuilder()).append("").append(start).toString());
        hashmap.put("limit", (new StringBuilder()).append("").append(limit).toString());
        // sortOrder is read when the parameters are built, not when the request is created.
        hashmap.put("order", (new StringBuilder()).append("").append(activity.sortOrder).toString());
        hashmap.put("mature", (new StringBuilder()).append("").append(activity.app.getMature()).toString());
        return hashmap;
    }
}
