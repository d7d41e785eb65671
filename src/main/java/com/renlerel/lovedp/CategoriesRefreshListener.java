/*
 * Ties the categories page's pull gesture to a full reload: each pull posts a new request, and the
 * response replaces the whole list.
 */
package com.renlerel.lovedp;

import android.support.v4.widget.SwipeRefreshLayout;

class CategoriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CategoriesFragment fragment;

    CategoriesRefreshListener(CategoriesFragment categoriesfragment) {
        fragment = categoriesfragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh calls loadCategories again on the fragment.
        fragment.loadCategories();
    }
}
