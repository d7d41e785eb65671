/*
 * Click handler that LatestFragment.a builds with its LatestScroller and GridLayoutManager; it
 * keeps no state of its own, so every click reuses the same scroller object.
 */
package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click handler from LatestFragment: each click calls scroller.c(0), then
 * layoutManager.b(scroller).
 */
class LatestScrollToTopListener implements View.OnClickListener {
	final LatestFragment fragment;
	final RecyclerView.t scroller;
	final GridLayoutManager layoutManager;

	LatestScrollToTopListener(LatestFragment fragment, RecyclerView.t scroller, GridLayoutManager layoutManager) {
		this.fragment = fragment;
		this.scroller = scroller;
		this.layoutManager = layoutManager;
	}

	public void onClick(View v) {
		scroller.c(0);
		layoutManager.b(scroller);
	}
}
