/*
 * Volley string request for one page of a category's images. It sends the category id, start and
 * limit it was built with, together with the activity's sort order and the app's key, package and
 * mature setting, as form parameters. It also watches Volley's event markers to keep
 * activity.fromCache current for CategoryPageListener.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CategoryPageRequest extends StringRequest {
    final CategoryActivity activity;
    final int categoryId;
    final int limit;
    final int start;

    CategoryPageRequest(CategoryActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int categoryId, int start, int limit) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.categoryId = categoryId;
        this.start = start;
        this.limit = limit;
    }

    public void addMarker(String marker) {
        // The super call keeps Volley's own marker logging; the cache flag is set only after it.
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
     * sortOrder and the mature setting are read only when the parameters are built, not in the
     * constructor. A change made after construction but before sending is therefore included.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", activity.app.getSignatureHash());
        params.put("package", activity.app.getPackageName());
        params.put("id", "" + categoryId);
        params.put("start", "" + start);
        params.put("limit", "" + limit);
        params.put("order", "" + activity.sortOrder);
        params.put("mature", "" + activity.app.getMature());
        return params;
    }
}
