package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles a failed main request by printing the error. Unlike the category and trending error
 * listeners, it changes no activity state.
 */
class MainErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainErrorListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        volleyerror.printStackTrace();
    }
}
