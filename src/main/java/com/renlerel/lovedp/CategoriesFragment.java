/*
 * Shows the categories page. The view-building method inflates the list layout, wires up the
 * pull-to-refresh, the scroll-to-top button and a two-column grid, and ends by calling
 * loadCategories. That call posts a CategoriesRequest, whose response listener clears and refills
 * items, the list handed to CategoryAdapter, and then notifies the adapter. Either listener turns
 * the spinner off again. refreshLayout and adapter are assigned before the first loadCategories
 * call, so both are set when a response comes back.
 */
package com.renlerel.lovedp;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.wallpaper.CategoryAdapter;
import app.wallpaper.model.Category;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;

/**
 * Categories page: a two-column grid of the wallpaper categories; a tap opens CategoryActivity.
 */
public class CategoriesFragment extends android.support.v4.app.k {
    App app;
    CategoryAdapter adapter;
    ArrayList<Category> items = new ArrayList<Category>();
    SwipeRefreshLayout refreshLayout;
    FloatingActionButton scrollToTopButton;
    private RecyclerView recyclerView;

    @Override
    public void c(Bundle bundle) {
        super.c(bundle);
        app = App.getInstance();
    }

    /**
     * Fetches the whole category list; the response listener replaces the items.
     */
    void loadCategories() {
        refreshLayout.setRefreshing(true);
        Log.d("app", "package=" + app.getPackageName());
        String url = app.getBaseUrl() + "/api/categories.php";
        // Marks any response cached under this URL as fully expired, so a reload isn't answered
        // from Volley's cache.
        app.getRequestQueue().getCache().invalidate(url, true);
        CategoriesRequest request = new CategoriesRequest(this, Request.Method.POST, url, new CategoriesResponseListener(this), new CategoriesErrorListener(this));
        app.addToRequestQueue(request);
        // Timeout of 18000 ms with one retry. With multiplier 1.0 the retry's timeout grows by its
        // own length, to 36000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0F));
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        app = App.getInstance();
        scrollToTopButton = (FloatingActionButton) view.findViewById(R.id.movetotop);
        scrollToTopButton.d();
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new CategoriesRefreshListener(this));
        CategoriesScroller scroller = new CategoriesScroller(this, e());
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Two spans, so the categories sit two to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(e(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CategoryAdapter(items, e());
        recyclerView.setAdapter(adapter);
        // The one scroller built above is reused on every tap.
        scrollToTopButton.setOnClickListener(new CategoriesScrollToTopListener(this, scroller, gridLayoutManager));
        // Runs on each view creation, so a rebuilt view fetches the list again.
        loadCategories();
        return view;
    }
}
