package com.renlerel.lovedp;

import android.support.v4.widget.SwipeRefreshLayout;

class TrendingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final TrendingActivity activity;

	TrendingRefreshListener(TrendingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pull-to-refresh restarts at offset 0, passing AdConfig.pageSize as the second argument.
	 */
	public void onRefresh() {
		activity.refreshing = true;
		activity.offset = 0;
		activity.loadTrending(activity.offset, AdConfig.pageSize);
	}
}
