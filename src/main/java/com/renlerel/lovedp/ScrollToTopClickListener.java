package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
    final StatusCategoryActivity activity;
    final RecyclerView.t scrollListener;
    final GridLayoutManager layoutManager;

    ScrollToTopClickListener(StatusCategoryActivity activity, RecyclerView.t scrollListener, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.scrollListener = scrollListener;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onClick(View v) {
        scrollListener.c(0);
        layoutManager.b(scrollListener);
    }
}
