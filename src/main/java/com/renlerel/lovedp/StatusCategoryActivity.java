/*
 * Shows a paged list of statuses for one category, with pull-to-refresh, infinite scroll and a
 * scroll-to-top button. onCreate wires the views and listeners, then requests the first page.
 * loadStatuses posts a CategoryStatusRequest whose response listener appends rows to items and
 * advances offset, and the load-more listener asks for the next page until endReached is set.
 * Package-visible fields such as items, offset, reload and endReached are read and written
 * directly by those listener classes.
 */
package com.renlerel.lovedp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.m;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;

public class StatusCategoryActivity extends m {
    RecyclerView recyclerView;
    app.wallpaper.adapter.StatusAdapter adapter;
    /**
     * Backs the adapter directly. It holds StatusItem rows, ad objects and a trailing null that
     * marks that another page may follow.
     */
    List<Object> items = new ArrayList<>();
    int categoryId;
    SwipeRefreshLayout swipeRefresh;
    FloatingActionButton moveToTop;

    App app;

    /**
     * reload makes the next successful response clear items first. endReached stops further page
     * requests once a page returns a count other than the one requested.
     */
    boolean reload = false;
    boolean endReached = false;

    private SharedPreferences prefs;

    String sortBy = "date";

    int offset = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        moveToTop = (FloatingActionButton) findViewById(R.id.movetotop);
        moveToTop.d();


        final AdManager adManager = new AdManager(this);
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        adManager.loadInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, false);


        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new StatusCategoryRefreshListener(this));

        final StatusCategoryScroller scroller = new StatusCategoryScroller(StatusCategoryActivity.this, this);

        app = App.getInstance();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        i().a(getIntent().getStringExtra("title"));
        i().d(true);

        // Without an id extra the activity falls back to category 1.
        categoryId = getIntent().getIntExtra("id", 1);

        recyclerView = (RecyclerView) findViewById(R.id.list);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new app.wallpaper.adapter.StatusAdapter(this, items, recyclerView, false, new StatusCategoryItemCallback(this));
        recyclerView.setAdapter(adapter);

        // The first page starts at 0; later pages start at offset and are requested by the
        // load-more listener.
        loadStatuses(categoryId, 0, AdConfig.pageSize);


        moveToTop.setOnClickListener(new StatusCategoryScrollToTopListener(this, scroller, gridLayoutManager));


        handler = new Handler();
        adapter.setLoadMoreListener(new StatusCategoryLoadMoreListener(this));

    }

    @Override
    public boolean k() {
        onBackPressed();
        return super.k();
    }

    private Handler handler;

    final void loadStatuses(int categoryId, int start, int limit) {
        String url = app.getBaseUrl() + "/api/category_status.php";
        swipeRefresh.setRefreshing(true);
        Cache cache = app.getRequestQueue().getCache();
        // The cached entry for the URL is invalidated with full expiry before each POST, so Volley
        // treats any stored response for it as expired.
        cache.invalidate(url, true);
        CategoryStatusRequest statusRequest = new CategoryStatusRequest(StatusCategoryActivity.this, Request.Method.POST, url, new StatusCategoryResponseListener(this, limit), new StatusCategoryErrorListener(this), start, limit, categoryId);
        app.addToRequestQueue(statusRequest);
        // Each attempt may wait up to 18000 ms, with Volley's default retry count and backoff
        // multiplier.
        statusRequest.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    void shareStatus(String status, boolean whatsappOnly) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, status);
        i.setType("text/plain");
        // With whatsappOnly set, the send intent is limited to one hard-coded package; otherwise
        // any app that accepts text/plain can receive it.
        if (whatsappOnly) {
            i.setPackage("com.whatsapp");
        }
        startActivity(i);
    }

    void copyStatus(String text, String message) {
        // Below Honeycomb only the older text clipboard exists; later versions store the text as
        // plain ClipData labelled message. Joining to an empty string turns a null text into the
        // word null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText("" + text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    getSystemService(CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("message", "" + text);
            clipboard.setPrimaryClip(clip);
        }
        Snackbar.a(recyclerView, message, Snackbar.LENGTH_SHORT).k();
    }
}
