/*
 * Shows trending categories in a one-column grid and loads them through TrendingCategoriesRequest.
 * The first call of j with true, while U() returns true, starts the first load. After that, loads
 * come from swipe refresh through loadCategories. items is shared with the adapter and refilled by
 * TrendingCategoriesListener. fromCache and refreshLayout are read and written by the request,
 * listener and error listener classes. loadCategories needs app, set in c, and refreshLayout, set
 * in a, to exist before it runs.
 */
package com.renlerel.lovedp;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;

import app.wallpaper.TrendingHost;
import core.app.model.CategoryItem;

public class TrendingFragment extends android.support.v4.app.k {
    TrendingHost adapter;
    App app;
    boolean loaded;
    /**
     * Set by TrendingCategoriesRequest from Volley's markers and read by
     * TrendingCategoriesListener to decide whether to stop the spinner.
     */
    boolean fromCache;
    ArrayList<CategoryItem> items;
    FloatingActionButton scrollToTopButton;
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Grid column count. With 1, each category fills a whole row.
     */
    private int spanCount;
    /**
     * Makes the first load happen only once, however often j is called with true.
     */
    private boolean started;

    public TrendingFragment() {
        spanCount = 1;
        items = new ArrayList<CategoryItem>();
        loaded = false;
        started = false;
    }

    @Override
    public void j(boolean flag) {
        super.j(flag);
        if (U()) {
            // Loading happens only when both U() and the flag are true. Later true calls are
            // skipped by started, so revisiting does not reload.
            if (flag && !started) {
                loadCategories();
                started = true;
            }
            Log.d("main", "trending dp");
        }
    }

    void loadCategories() {
        refreshLayout.setRefreshing(true);
        Log.d("app", "package=" + app.getPackageName());
        String url = app.getBaseUrl() + "/api/trending_categories.php";
        // Marks the cached reply for this URL as fully expired. The request then goes to the
        // network instead of being answered from cache alone.
        app.getRequestQueue().getCache().invalidate(url, true);
        TrendingCategoriesRequest request = new TrendingCategoriesRequest(this, Request.Method.POST, url, new TrendingCategoriesListener(this), new TrendingCategoriesErrorListener(this));
        app.addToRequestQueue(request);
        // Timeout 18000 ms with one retry and backoff multiplier 1.0. Volley adds timeout times
        // multiplier on a retry, so the retry waits 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
    }

    @Override
    public void c(Bundle bundle) {
        super.c(bundle);
        app = App.getInstance();
    }

    @Override
    public View a(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.fragment_item_list, viewgroup, false);
        scrollToTopButton = (FloatingActionButton) view.findViewById(R.id.movetotop);
        scrollToTopButton.setVisibility(View.VISIBLE);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new TrendingCategoriesRefreshListener(this));
        TrendingCategoriesScroller scroller = new TrendingCategoriesScroller(this, e());
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(e(), spanCount);
        recyclerView.setLayoutManager(gridlayoutmanager);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        e().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The adapter gets the items list itself, so the listener's changes show once the adapter
        // is notified. The third argument is a quarter of the screen width, for example 270 for a
        // 1080-pixel-wide display.
        adapter = new TrendingHost(e(), items, displaymetrics.widthPixels / 4);
        recyclerView.setAdapter(adapter);
        // The same scroller and layout manager objects are handed to the click listener, so its
        // calls act on this list's layout manager.
        scrollToTopButton.setOnClickListener(new TrendingCategoriesScrollToTopListener(this, scroller, gridlayoutmanager));
        scrollToTopButton.setVisibility(View.GONE);
        return view;
    }
}
