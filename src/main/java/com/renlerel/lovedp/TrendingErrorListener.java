package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles a failed TrendingActivity page request by printing the error and stopping the activity's
 * swipeRefresh spinner.
 */
class TrendingErrorListener implements Response.ErrorListener {
    final TrendingActivity activity;

    TrendingErrorListener(TrendingActivity trendingactivity) {
        activity = trendingactivity;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        volleyerror.printStackTrace();
        activity.swipeRefresh.setRefreshing(false);
    }
}
