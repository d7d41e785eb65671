/*
 * Subclass of ta built with a context; it holds its StatusCategoryActivity and answers -1 from its
 * j() override.
 */
package com.renlerel.lovedp;

import android.content.Context;

class StatusCategoryScroller extends android.support.v7.widget.ta {
    final StatusCategoryActivity activity;

    StatusCategoryScroller(StatusCategoryActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected int j() {
        return -1;
    }
}
