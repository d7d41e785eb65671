package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles a failed trending-categories request by printing the error and turning off the refresh
 * spinner that loadCategories turned on before sending.
 */
class TrendingCategoriesErrorListener implements Response.ErrorListener {
    final TrendingFragment fragment;

    TrendingCategoriesErrorListener(TrendingFragment trendingfragment) {
        fragment = trendingfragment;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        volleyerror.printStackTrace();
        fragment.refreshLayout.setRefreshing(false);
    }
}
