/*
 * Volley string request whose form parameters are the app's signature hash and package name, read
 * from the activity's app when Volley builds the request body.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request for the app settings: interstitial interval, newest version and banners.
 */
class SettingsRequest extends StringRequest {
    final MainActivity activity;

    SettingsRequest(MainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Volley calls getParams while building a POST or PUT body, so both values are read then,
        // and a new map is built on each call.
        params.put("key", activity.app.getSignatureHash());
        params.put("package", activity.app.getPackageName());
        return params;
    }
}
