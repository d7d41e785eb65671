/*
 * Click listener for TrendingFragment that holds a scroller and a grid layout manager. Each click
 * calls c(0) on the scroller and then passes the scroller to the layout manager's b method.
 */
package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class TrendingCategoriesScrollToTopListener implements android.view.View.OnClickListener {
    final TrendingFragment fragment;
    final RecyclerView.t scroller;
    final GridLayoutManager layoutManager;

    TrendingCategoriesScrollToTopListener(TrendingFragment trendingfragment, RecyclerView.t smoothScroller, GridLayoutManager gridlayoutmanager) {
        fragment = trendingfragment;
        scroller = smoothScroller;
        layoutManager = gridlayoutmanager;
    }

    public void onClick(View view) {
        scroller.c(0);
        layoutManager.b(scroller);
    }
}
