/*
 * Volley string request that posts the app's signature hash, the package name and the given id as
 * form fields.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DownloadRequest extends StringRequest {
    final String id;
    final DownloadActivity activity;

    DownloadRequest(DownloadActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String id) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams()
    {
        // Volley calls getParams only to build POST or PUT bodies, so a GET made with this class
        // sends none of these fields.
        Map<String, String>  params = new HashMap<String, String>();
        params.put("key",  activity.app.getSignatureHash());
        params.put("package", activity.app.getPackageName());
        params.put("id", id);

        return params;
    }
};
