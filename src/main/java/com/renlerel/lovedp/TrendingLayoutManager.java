package com.renlerel.lovedp;

import android.content.Context;
import android.support.v7.widget.ta;

/**
 * Subclass of ta whose j() override always returns -1.
 */
class TrendingLayoutManager extends ta {
	final TrendingActivity activity;

	TrendingLayoutManager(TrendingActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	protected int j() {
		return -1;
	}
}
