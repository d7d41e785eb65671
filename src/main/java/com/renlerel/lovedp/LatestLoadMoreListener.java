/*
 * Load-more hook for the adapter; it does nothing once a page came back short, otherwise it asks
 * for the page at fragment.start.
 */
package com.renlerel.lovedp;

import android.util.Log;

class LatestLoadMoreListener implements LoadMoreListener {
	final LatestFragment fragment;

	LatestLoadMoreListener(LatestFragment fragment) {
		this.fragment = fragment;
	}

	public void onLoadMore() {
		if(fragment.reachedEnd)
			return;
		Log.d("latest", "start="+fragment.start);
		fragment.loadLatest(fragment.start, fragment.limit);
	}
}
