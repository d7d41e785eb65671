/*
 * Sets up the grid, its adapter and listeners in onCreate, then fetches the first page through
 * loadCategory. Each page is a POST handled by CategoryPageRequest, with results going to
 * CategoryPageListener and failures to CategoryErrorListener. The listeners and request read and
 * set this activity's fields, and they share items with FeedAdapter. The refresh, load-more and
 * scroll-to-top listeners call back into the same fields and loadCategory.
 */
package com.renlerel.lovedp;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.wallpaper.FeedAdapter;

import java.util.ArrayList;

/**
 * Two-column feed of one category's wallpapers, with paging and pull-to-refresh. Opened with the
 * category's "id" and "title".
 */
public class CategoryActivity extends android.support.v7.app.m {
    RecyclerView recyclerView;
    FeedAdapter adapter;
    /**
     * The same list object is handed to FeedAdapter, so any change to it shows in the grid once
     * the adapter is notified.
     */
    ArrayList<Object> items = new ArrayList<>();
    App app;
    SwipeRefreshLayout refreshLayout;
    FloatingActionButton moveToTop;
    /**
     * Set by CategoryPageRequest's markers: true on a cache hit, false once the network answered.
     */
    boolean fromCache;
    /**
     * True after a refresh, so the next page replaces the list.
     */
    boolean sortChanged = false;
    /**
     * True once a short page arrived; no further page is asked for.
     */
    boolean endReached = false;
    /**
     * Item offset of the next page.
     */
    int offset = 0;
    /**
     * Read from the "id" extra, which defaults to 0 when the intent carries none.
     */
    int categoryId;
    String sortOrder = "date";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        moveToTop = (FloatingActionButton) findViewById(R.id.movetotop);
        moveToTop.d();
        AdManager adManager = new AdManager(this);
        // Both ad calls run before the list is set up, so the banner and the interstitial begin
        // loading while the first page is fetched.
        adManager.loadRandomBanner((RelativeLayout) findViewById(R.id.adViewContainer), AdConfig.facebookBannerPlacement, AdConfig.bannerAdUnit, true);
        adManager.loadInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, false);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new CategoryRefreshListener(this));
        app = App.getInstance();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        i().a(getIntent().getStringExtra("title"));
        i().d(true);
        categoryId = getIntent().getIntExtra("id", 0);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.a(new CategorySpanLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new FeedAdapter(this, items, recyclerView);
        recyclerView.setAdapter(adapter);
        // The button's listener gets its own CategoryScroller and the grid's layout manager.
        moveToTop.setOnClickListener(new CategoryScrollToTopListener(this, new CategoryScroller(this, this), gridLayoutManager));
        adapter.setLoadMoreListener(new CategoryLoadMoreListener(this));
        // The first page starts at offset 0 and holds AdConfig.pageSize items, 20 by default.
        loadCategory(categoryId, 0, AdConfig.pageSize);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void loadCategory(int id, int start, int limit) {
        Log.d("category", "id=" + id + " start=" + start + " limit=" + limit);
        // The spinner shows for every page load, not only for a pull-to-refresh.
        refreshLayout.setRefreshing(true);
        String url = app.getBaseUrl() + "/api/category.php";
        // Marks any cached entry under this URL fully expired, so a cached answer is not treated
        // as fresh.
        app.getRequestQueue().getCache().invalidate(url, true);
        // The page listener gets the same limit that the request sends.
        CategoryPageRequest request = new CategoryPageRequest(this, Request.Method.POST, url, new CategoryPageListener(this, limit), new CategoryErrorListener(this), id, start, limit);
        app.addToRequestQueue(request);
        // Each attempt may take up to 18000 ms, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
