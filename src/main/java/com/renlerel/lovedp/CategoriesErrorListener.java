/*
 * Handles a failed request from CategoriesFragment.loadCategories by printing the error's stack
 * trace and ending the refresh indicator that call turned on.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoriesErrorListener implements Response.ErrorListener {
    final CategoriesFragment fragment;

    CategoriesErrorListener(CategoriesFragment categoriesFragment) {
        fragment = categoriesFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        // Stops the spinner; the list is left unchanged.
        fragment.refreshLayout.setRefreshing(false);
    }
}
