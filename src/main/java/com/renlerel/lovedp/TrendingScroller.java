package com.renlerel.lovedp;

import android.content.Context;
import android.support.v7.widget.ta;

/**
 * Subclass of ta for TrendingActivity whose j override always returns -1, the same as
 * LatestScroller.
 */
class TrendingScroller extends ta {
	final TrendingActivity activity;

	TrendingScroller(TrendingActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	protected int j() {
		return -1;
	}
}
