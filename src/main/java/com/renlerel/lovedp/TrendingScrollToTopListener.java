package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class TrendingScrollToTopListener implements View.OnClickListener {
	final TrendingActivity activity;
	final RecyclerView.t state;
	final GridLayoutManager layoutManager;

	TrendingScrollToTopListener(TrendingActivity activity, RecyclerView.t state, GridLayoutManager layoutManager) {
		this.activity = activity;
		this.state = state;
		this.layoutManager = layoutManager;
	}

	public void onClick(View v) {
		state.c(0);
		layoutManager.b(state);
	}
}
