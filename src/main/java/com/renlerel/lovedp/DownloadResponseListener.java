/*
 * Volley success callback for download requests; it logs the raw response string under the
 * ondownload tag and does nothing else.
 */
package com.renlerel.lovedp;

import android.util.Log;

import com.android.volley.Response;

class DownloadResponseListener implements Response.Listener<String> {
    final DownloadActivity activity;

    DownloadResponseListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("ondownload", "response=" + response);
    }
}
