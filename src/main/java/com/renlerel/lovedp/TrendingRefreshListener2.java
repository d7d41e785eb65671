package com.renlerel.lovedp;

import android.support.v4.widget.SwipeRefreshLayout;

class TrendingRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    final TrendingFragment fragment;

    TrendingRefreshListener2(TrendingFragment trendingfragment) {
        fragment = trendingfragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads everything. The listener clears the list only on a successful
        // response.
        fragment.loadCategories();
    }
}
