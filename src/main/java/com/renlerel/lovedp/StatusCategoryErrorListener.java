/*
 * Handles a failed category page request by logging the Volley error and stopping the refresh
 * spinner. Items, offset and endReached stay as they were, so a later request starts from the same
 * offset.
 */
package com.renlerel.lovedp;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StatusCategoryErrorListener implements Response.ErrorListener {
    final StatusCategoryActivity activity;

    StatusCategoryErrorListener(StatusCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Log.d("VideoResponse", "error=" + error);

        activity.swipeRefresh.setRefreshing(false);
    }
}
