/*
 * Scrolls the category grid back to the top on a click, using a scroller object and a layout
 * manager that the caller builds once and passes in.
 */
package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class StatusCategoryScrollToTopListener implements View.OnClickListener {
    final StatusCategoryActivity activity;
    final RecyclerView.t scroller;
    final GridLayoutManager layoutManager;

    StatusCategoryScrollToTopListener(StatusCategoryActivity activity, RecyclerView.t scroller, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.scroller = scroller;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onClick(View v) {
        // The same scroller object is reused on every click: c(0) is called on it first, then it
        // is passed to the layout manager's b.
        scroller.c(0);
        layoutManager.b(scroller);
    }
}
