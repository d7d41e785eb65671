/*
 * Volley string request for one page of captions. The caller chooses the method and URL, and
 * getParams supplies the form fields, with the paging window taken from the constructor.
 */
package com.renlerel.lovedp;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class CaptionsRequest extends StringRequest {

    final HomeFragment home;
    final int start;
    final int limit;

    /**
     * start and limit are kept so getParams can send them when the request goes out.
     */
    CaptionsRequest(HomeFragment homeFragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int start, int limit) {
        super(method, url, listener, errorListener);
        this.home = homeFragment;
        this.start = start;
        this.limit = limit;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Each value is sent as a string, so start 40 and limit 20 go out as "40" and "20".
        // Package, signature hash and language are read from home.app when the request is sent.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("package", this.home.app.getPackageName());
        hashMap.put("key", this.home.app.getSignatureHash());
        hashMap.put("start", this.start + "");
        hashMap.put("limit", this.limit + "");
        hashMap.put("language", this.home.app.getStatusLang() + "");
        Log.d("params", new JSONObject(hashMap) + "abcd");
        return hashMap;
    }
}
