package com.renlerel.lovedp;

import android.content.Context;

/**
 * Same override as CategoryScroller and LatestScroller; keep the three alike.
 */
class TrendingScroller extends android.support.v7.widget.ta {
    final TrendingFragment fragment;

    TrendingScroller(TrendingFragment trendingfragment, Context context) {
        super(context);
        fragment = trendingfragment;
    }

    protected int j() {
        return -1;
    }
}
