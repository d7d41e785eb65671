/*
 * Handles a pull-to-refresh on HomeFragment. The fragment's refreshing flag is set to true first,
 * and only then is the first page requested again.
 */
package com.renlerel.lovedp;

import android.support.v4.widget.SwipeRefreshLayout;

class StatusListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeFragment fragment;

    StatusListRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshing = true;
        // Reloads from offset 0, using AdConfig.pageSize as the page size.
        fragment.loadStatuses(0, AdConfig.pageSize);
    }
}
