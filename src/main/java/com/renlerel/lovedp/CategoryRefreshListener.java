/*
 * On a swipe refresh, sets sortChanged and resets offset to 0 before asking for the first page.
 * When the reply arrives, CategoryPageListener sees the flag and clears the old list.
 */
package com.renlerel.lovedp;

import android.support.v4.widget.SwipeRefreshLayout;

class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CategoryActivity activity;

    CategoryRefreshListener(CategoryActivity categoryactivity) {
        activity = categoryactivity;
    }

    @Override
    public void onRefresh() {
        activity.sortChanged = true;
        activity.offset = 0;
        activity.loadCategory(activity.categoryId, 0, AdConfig.pageSize);
    }
}
