/*
 * Handles a failed category page request by printing the error and turning off the activity's
 * refresh spinner, so a failure does not leave it spinning.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryErrorListener implements Response.ErrorListener {
    final CategoryActivity activity;

    CategoryErrorListener(CategoryActivity categoryactivity) {
        activity = categoryactivity;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        volleyerror.printStackTrace();
        activity.refreshLayout.setRefreshing(false);
    }
}
