package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click handler for StatusLikedActivity: each click calls state.c(0), then passes the same state
 * to layoutManager.b.
 */
class StatusLikedScrollToTopListener implements View.OnClickListener {
	final StatusLikedActivity activity;
	final RecyclerView.t state;
	final GridLayoutManager layoutManager;

	StatusLikedScrollToTopListener(StatusLikedActivity activity, RecyclerView.t state, GridLayoutManager layoutManager) {
		this.activity = activity;
		this.state = state;
		this.layoutManager = layoutManager;
	}

	public void onClick(View v) {
		state.c(0);
		layoutManager.b(state);
	}
}
