/*
 * Shows a paged feed of trending items in a two-span grid, with banner and interstitial ads,
 * pull-to-refresh and a scroll-to-top button. onCreate wires the views and listeners, then
 * requests the first page through loadTrending, which posts a TrendingPageRequest whose listener
 * receives the page. Page state such as offset, refreshing and endReached is kept in
 * package-visible fields, within reach of the separate refresh, load-more and response listener
 * classes. The toolbar's up button finishes the activity.
 */
package com.renlerel.lovedp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.m;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;

public class TrendingActivity extends m {
    RecyclerView recyclerView;
    app.wallpaper.FeedAdapter adapter;
    /**
     * The FeedAdapter receives this same list instance, so rows added to it show once the adapter
     * is notified.
     */
    ArrayList<Object> items = new ArrayList<>();
    String type;


    String name;
    int offset = 0;
    FloatingActionButton moveToTop;
    Handler handler;
    App app;
    SwipeRefreshLayout swipeRefresh;
    boolean refreshing = false;
    boolean endReached = false;

    boolean fromCache;


    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        moveToTop = (FloatingActionButton) findViewById(R.id.movetotop);
        moveToTop.setVisibility(View.VISIBLE);



            prefs = PreferenceManager.getDefaultSharedPreferences(this);

            final AdManager adManager = new AdManager(this);
            // The banner is loaded with its last flag set to true, while the category and liked
            // screens pass false.
            adManager.loadRandomBanner((RelativeLayout) findViewById(R.id.adViewContainer), AdConfig.facebookBannerPlacement, AdConfig.bannerAdUnit, true);

            adManager.loadInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, false);


            swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
            swipeRefresh.setOnRefreshListener(new TrendingRefreshListener(this));
            app = App.getInstance();
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            a(toolbar);
            i().a(getIntent().getStringExtra("title"));
            i().d(true);


            name = getIntent().getStringExtra("name");
            type = getIntent().getStringExtra("type");
            recyclerView = (RecyclerView) findViewById(R.id.list);

            // The grid has two spans per row, and TrendingSpanSizeLookup is built from this
            // activity.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.a(new TrendingSpanSizeLookup(this));
            recyclerView.setLayoutManager(gridLayoutManager);

            adapter = new app.wallpaper.FeedAdapter(this, items, recyclerView);
            recyclerView.setAdapter(adapter);
            final TrendingScroller scroller = new TrendingScroller(TrendingActivity.this, this);


            moveToTop.setOnClickListener(new TrendingScrollToTopListener(this, scroller, gridLayoutManager));


            handler = new Handler();
            adapter.setLoadMoreListener(new TrendingLoadMoreListener(this));

            // The first request starts at 0, with AdConfig.pageSize as its limit.
            loadTrending(0, AdConfig.pageSize);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    void loadTrending(int start, int limit) {
        Log.d("Latest", "start=" + start + " limit=" + limit);
        swipeRefresh.setRefreshing(true);

        Log.d("app", "package=" + app.getPackageName());

        Log.d("app", "Key=" + app.getSignatureHash());

        String url = app.getBaseUrl() + "/api/trending.php";
        Cache cache = app.getRequestQueue().getCache();
        // The cached entry is invalidated with full expiry first, so Volley treats any stored
        // response for this URL as expired before the POST is sent.
        cache.invalidate(url, true);
        TrendingPageRequest statusRequest = new TrendingPageRequest(TrendingActivity.this, Request.Method.POST, url, new TrendingPageListener(this, limit), new TrendingErrorListener(this), start, limit);
        app.addToRequestQueue(statusRequest);
        // Allows 18000 ms per attempt, with Volley's default retry count and backoff multiplier.
        statusRequest.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
