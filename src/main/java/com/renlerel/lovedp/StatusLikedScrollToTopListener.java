package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click handler for StatusLikedActivity: each click calls scroller.c(0), then passes the same
 * scroller to layoutManager.b.
 */
class StatusLikedScrollToTopListener implements View.OnClickListener {
	final StatusLikedActivity activity;
	final RecyclerView.t scroller;
	final GridLayoutManager layoutManager;

	StatusLikedScrollToTopListener(StatusLikedActivity activity, RecyclerView.t scroller, GridLayoutManager layoutManager) {
		this.activity = activity;
		this.scroller = scroller;
		this.layoutManager = layoutManager;
	}

	public void onClick(View v) {
		scroller.c(0);
		layoutManager.b(scroller);
	}
}
