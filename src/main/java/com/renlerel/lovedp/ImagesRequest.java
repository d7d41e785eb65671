/*
 * Volley string request for images related to the wallpaper in FullScreenActivity. getParams sends
 * the signature hash, package name, wallpaper id, category id and mature setting as form fields.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ImagesRequest extends StringRequest {

    final FullScreenActivity activity;

    ImagesRequest(FullScreenActivity fullScreenActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = fullScreenActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Values are read from the activity when the request is sent, and each is turned into a
        // string, so a category id of 3 goes out as "3".
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("key", this.activity.app.getSignatureHash());
        hashMap.put("package", this.activity.app.getPackageName());
        hashMap.put("id", this.activity.wallpaper.getId() + "");
        hashMap.put("cid", this.activity.wallpaper.getCategoryId() + "");
        hashMap.put("mature", this.activity.app.getMature() + "");
        return hashMap;
    }
}
