package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click handler from LatestFragment: each click calls state.c(0), then layoutManager.b(state).
 */
class LatestScrollToTopListener implements View.OnClickListener {
	final LatestFragment fragment;
	final RecyclerView.t state;
	final GridLayoutManager layoutManager;

	LatestScrollToTopListener(LatestFragment fragment, RecyclerView.t state, GridLayoutManager layoutManager) {
		this.fragment = fragment;
		this.state = state;
		this.layoutManager = layoutManager;
	}

	public void onClick(View v) {
		state.c(0);
		layoutManager.b(state);
	}
}
