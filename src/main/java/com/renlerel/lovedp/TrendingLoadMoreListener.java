package com.renlerel.lovedp;

class TrendingLoadMoreListener implements LoadMoreListener {
	final TrendingActivity activity;

	TrendingLoadMoreListener(TrendingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Skips while activity.reloading is true; otherwise loads from the current offset.
	 */
	public void onDone() {
		if(activity.reloading)
			return;
		activity.loadTrending(activity.offset, AdConfig.padding);
	}
}
