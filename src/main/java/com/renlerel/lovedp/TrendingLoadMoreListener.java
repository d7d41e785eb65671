package com.renlerel.lovedp;

class TrendingLoadMoreListener implements LoadMoreListener {
	final TrendingActivity activity;

	TrendingLoadMoreListener(TrendingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Skips while activity.endReached is true; otherwise loads from the current offset.
	 */
	public void onLoadMore() {
		if(activity.endReached)
			return;
		activity.loadTrending(activity.offset, AdConfig.pageSize);
	}
}
