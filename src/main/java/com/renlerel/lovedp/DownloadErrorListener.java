/*
 * Volley error callback for download requests; it only prints the failure's stack trace and
 * changes nothing on screen.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DownloadErrorListener implements Response.ErrorListener {
    final DownloadActivity activity;

    DownloadErrorListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
