package com.renlerel.lovedp;

import android.content.Context;

/**
 * Same override as CategoryScroller and TrendingCategoriesScroller; keep the three alike.
 */
class CategoriesScroller extends android.support.v7.widget.ta {
    final CategoriesFragment fragment;

    CategoriesScroller(CategoriesFragment categoriesfragment, Context context) {
        super(context);
        fragment = categoriesfragment;
    }

    protected int j() {
        return -1;
    }
}
