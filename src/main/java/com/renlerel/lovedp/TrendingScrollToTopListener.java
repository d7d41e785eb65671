/*
 * Click handler for TrendingActivity, shaped like LatestScrollToTopListener: each click calls
 * scroller.c(0), then passes that same scroller to layoutManager.b.
 */
package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class TrendingScrollToTopListener implements View.OnClickListener {
	final TrendingActivity activity;
	final RecyclerView.t scroller;
	final GridLayoutManager layoutManager;

	TrendingScrollToTopListener(TrendingActivity activity, RecyclerView.t scroller, GridLayoutManager layoutManager) {
		this.activity = activity;
		this.scroller = scroller;
		this.layoutManager = layoutManager;
	}

	public void onClick(View v) {
		scroller.c(0);
		layoutManager.b(scroller);
	}
}
