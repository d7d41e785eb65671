package com.renlerel.lovedp;

import android.content.Context;

/**
 * Same override as CategoryScroller and CategoriesScroller; keep the three alike.
 */
class TrendingCategoriesScroller extends android.support.v7.widget.ta {
    final TrendingFragment fragment;

    TrendingCategoriesScroller(TrendingFragment trendingfragment, Context context) {
        super(context);
        fragment = trendingfragment;
    }

    protected int j() {
        return -1;
    }
}
