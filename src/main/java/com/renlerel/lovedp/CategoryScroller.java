package com.renlerel.lovedp;

import android.content.Context;

/**
 * Same override as TrendingCategoriesScroller and CategoriesScroller; keep the three alike.
 */
class CategoryScroller extends android.support.v7.widget.ta {
    final CategoryActivity activity;

    CategoryScroller(CategoryActivity categoryactivity, Context context) {
        super(context);
        activity = categoryactivity;
    }

    protected int j() {
        return -1;
    }
}
