package com.renlerel.lovedp;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * On a swipe refresh, calls the fragment's loadCategories, which turns the spinner on, expires the
 * cached reply and sends a new request.
 */
class TrendingCategoriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TrendingFragment fragment;

    TrendingCategoriesRefreshListener(TrendingFragment trendingfragment) {
        fragment = trendingfragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadCategories();
    }
}
