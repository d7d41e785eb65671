/*
 * Builds the POST form for one page of statuses in a category. The app's package name and
 * signature hash identify the caller, and start, limit, id and language select the page. Volley
 * calls getParams when it encodes the body, so it reads the values that the constructor fixed.
 */
package com.renlerel.lovedp;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class CategoryStatusRequest extends StringRequest {
    final StatusCategoryActivity activity;
    final int start;
    final int limit;
    final int categoryId;

    CategoryStatusRequest(StatusCategoryActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int start, int limit, int categoryId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.start = start;
        this.limit = limit;
        this.categoryId = categoryId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        params.put("package", activity.app.getPackageName());
        params.put("key", activity.app.getSignatureHash());
        params.put("start", "" + start);
        params.put("limit", "" + limit);
        params.put("id", "" + categoryId);
        params.put("language", "" + activity.app.getStatusLang());
        Log.d("params", new JSONObject(params) + "abcd");
        return params;
    }
}
