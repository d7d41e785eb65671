/*
 * Pull-to-refresh handler for the status category list: it marks a reload, resets offset to 0 and
 * loads the first AdConfig.pageSize statuses again.
 */
package com.renlerel.lovedp;

import android.support.v4.widget.SwipeRefreshLayout;

class StatusCategoryRefreshListener implements SwipeRefreshLayout.b_2 {
    final StatusCategoryActivity activity;

    StatusCategoryRefreshListener(StatusCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.reload = true;
        activity.offset = 0;
        activity.loadStatuses(activity.categoryId, 0, AdConfig.pageSize);
    }
}
