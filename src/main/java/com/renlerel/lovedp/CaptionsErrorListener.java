/*
 * On a failed captions request, logs the Volley error and stops the refresh spinner, leaving
 * statusList and the paging flags as they were.
 */
package com.renlerel.lovedp;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CaptionsErrorListener implements Response.ErrorListener {

    final HomeFragment home;

    CaptionsErrorListener(HomeFragment homeFragment) {
        this.home = homeFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("VideoResponse", "error=" + volleyError);
        home.swipeRefresh.setRefreshing(false);
    }
}
