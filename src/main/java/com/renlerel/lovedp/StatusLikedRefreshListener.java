/*
 * Refresh listener for StatusLikedActivity that turns the refresh spinner off immediately, then
 * calls loadLikedStatuses to reload the list.
 */
package com.renlerel.lovedp;

import android.support.v4.widget.SwipeRefreshLayout;

class StatusLikedRefreshListener implements SwipeRefreshLayout.b_2 {

    final StatusLikedActivity activity;

    StatusLikedRefreshListener(StatusLikedActivity statusLikedActivity) {
        this.activity = statusLikedActivity;
    }

    @Override
    public void a() {
        activity.swipeRefresh.setRefreshing(false);
        activity.loadLikedStatuses();
    }
}
