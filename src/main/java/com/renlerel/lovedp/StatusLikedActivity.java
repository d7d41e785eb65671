/*
 * Lists every status read from the local StatusDatabaseAdapter, with banner and interstitial ads,
 * pull-to-refresh and a scroll-to-top button. onCreate opens the database, fills items through
 * loadLikedStatuses and only then creates the adapter over the same list; onDestroy closes the
 * database. No network request is made and no load-more listener is set, so the whole stored list
 * is shown at once. shareStatus and copyStatus send status text to other apps or the clipboard.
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
import android.util.Log;
import android.widget.RelativeLayout;

import app.wallpaper.model.StatusItem;

import java.util.ArrayList;
import java.util.List;

public class StatusLikedActivity extends m {
    RecyclerView recyclerView;
    private app.wallpaper.adapter.StatusAdapter adapter;
    List<Object> items = new ArrayList<>();
    int categoryId;
    SwipeRefreshLayout swipeRefresh;
    FloatingActionButton moveToTop;

    App app;
    /**
     * Stays open from onCreate until onDestroy, and each loadLikedStatuses call reads through it.
     */
    StatusDatabaseAdapter likedStore;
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

        adManager.loadRandomBanner(adContainer, AdConfig.facebookBannerPlacement, AdConfig.bannerAdUnit, false);

        adManager.loadInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, false);


        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new StatusLikedRefreshListener(this));

        final StatusLikedScroller scroller = new StatusLikedScroller(StatusLikedActivity.this, this);

        app = App.getInstance();


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        i().a(getIntent().getStringExtra("title"));
        i().d(true);

        categoryId = getIntent().getIntExtra("id", 1);


        recyclerView = (RecyclerView) findViewById(R.id.list);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        likedStore = new StatusDatabaseAdapter(this);
        // The database must be open before loadLikedStatuses runs, since that call reads all rows
        // at once.
        likedStore.openDatabase();

        loadLikedStatuses();

        // The adapter receives the already filled items list, so the first layout shows the stored
        // statuses without a notify call.
        adapter = new app.wallpaper.adapter.StatusAdapter(this, items, recyclerView, false, new StatusLikedItemCallback(this));
        recyclerView.setAdapter(adapter);

        moveToTop.setOnClickListener(new StatusLikedScrollToTopListener(this, scroller, gridLayoutManager));


        handler = new Handler();

    }

    @Override
    protected void onDestroy() {
        // Closes the database before the superclass teardown, matching the open in onCreate.
        likedStore.close();
        super.onDestroy();
    }

    @Override
    public boolean k() {
        onBackPressed();
        return super.k();
    }

    private Handler handler;

    void loadLikedStatuses() {
        ArrayList<StatusItem> statuses = likedStore.getAllStatuses();
        Log.d("liked", "liked status=" + statuses.size());

        // items is cleared and rebuilt in full on each call, so a refresh replaces the rows rather
        // than adding to them.
        items.clear();
        for (int i = 0; i < statuses.size(); i++) {
            items.add(statuses.get(i));

            // Here ads follow the item at index 10 and at index 20. 12 stored statuses give s0 to
            // s10, ad, s11, and 22 give s0 to s10, ad, s11 to s20, ad, s21.
            if (i > 0) {

                if (i == 10) {
                    items.add(AdHelper.createAd(this, true, false));
                }
                if (i == 20) {
                    items.add(AdHelper.createAd(this, false, true));
                }

            }
        }
        // The first call comes before the adapter exists; a refresh shows the rows read again.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    void shareStatus(String status, boolean whatsappOnly) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, status);
        i.setType("text/plain");
        // The flag limits the send intent to one hard-coded package; without it any app accepting
        // text/plain can receive the text.
        if (whatsappOnly) {
            i.setPackage("com.whatsapp");
        }
        startActivity(i);
    }

    void copyStatus(String text, String message) {
        // Older devices use the legacy text clipboard and newer ones get plain ClipData labelled
        // message. Either way the caller's message then appears in a short Snackbar.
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
