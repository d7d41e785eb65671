/*
 * Builds the POST form for the categories call. Volley calls getParams when it encodes the body,
 * so the values are read from the fragment's App at send time.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches every wallpaper category at once.
 */
class CategoriesRequest extends StringRequest {
    final CategoriesFragment fragment;

    CategoriesRequest(CategoriesFragment categoriesFragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = categoriesFragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Base64 SHA-1 of the signing certificates, or an empty string if hashing failed.
        params.put("key", fragment.app.getSignatureHash());
        params.put("package", fragment.app.getPackageName());
        // The stored "mature" preference string, "0" when it was never set.
        params.put("mature", "" + fragment.app.getMature());
        return params;
    }
}
