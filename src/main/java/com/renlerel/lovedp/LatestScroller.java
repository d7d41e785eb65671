package com.renlerel.lovedp;

import android.content.Context;

/**
 * Same override as CategoryScroller and TrendingScroller; keep the three alike.
 */
class LatestScroller extends android.support.v7.widget.ta {
    final CategoriesFragment fragment;

    LatestScroller(CategoriesFragment categoriesfragment, Context context) {
        super(context);
        fragment = categoriesfragment;
    }

    protected int j() {
        return -1;
    }
}
