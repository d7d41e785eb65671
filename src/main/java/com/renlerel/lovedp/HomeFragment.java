/*
 * Screen that lists captions in a vertical RecyclerView, with a horizontal category strip above
 * it. a(LayoutInflater, ...) builds the views and attaches the adapters and listeners, and
 * j(boolean) starts the first load once. loadStatuses posts a paged request whose listeners fill
 * statusList, categories and the flags below. It can also share text, copy it, and forward picked
 * media to another app.
 */
package com.renlerel.lovedp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.k;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.wallpaper.CaptionCategoryAdapter;
import app.wallpaper.adapter.StatusAdapter;
import app.wallpaper.model.Category;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends k {

    /**
     * Set after the first load so that j(boolean) requests the first page only once.
     */
    private boolean loaded = false;
    /**
     * Set by CaptionsResponseListener when a page comes back shorter than its limit;
     * HomeScrollListener stops requesting pages while it is true.
     */
    boolean endReached = false;
    /**
     * When true, the next successful reply clears statusList before appending, then resets this
     * flag and endReached.
     */
    boolean refreshing = false;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    StatusAdapter statusAdapter;
    private int pageOffset = 0;
    /**
     * Holds StatusItem rows, ad rows and, while more pages may come, a trailing null placeholder.
     * It is shared with statusAdapter and the response listener.
     */
    List<Object> statusList;

    private RecyclerView categoriesRecycler;
    CaptionCategoryAdapter categoryAdapter;
    /**
     * Filled in place by CaptionsResponseListener and then passed to categoryAdapter.
     */
    ArrayList<Category> categories = new ArrayList<>();

    FloatingActionButton moveToTopButton;
    NestedScrollView scrollView;
    String searchText = "";


    App app;

    @Override
    public void c(Bundle bundle) {
        super.c(bundle);
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        app = App.getInstance();
        View inflate = layoutInflater.inflate(R.layout.fragment_status, viewGroup, false);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview_latest);
        moveToTopButton = (FloatingActionButton) inflate.findViewById(R.id.movetotop);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(e(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list is created before the adapter so that the adapter and the response listener
        // work on the same instance.
        statusList = new ArrayList<>();

        statusAdapter = new StatusAdapter(e(), statusList, recyclerView, true, new StatusItemActionListener(this));
        recyclerView.setAdapter(statusAdapter);
        recyclerView.setNestedScrollingEnabled(true);

        swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.refreshLayout);
        swipeRefresh.setOnRefreshListener(new StatusListRefreshListener(this));
        scrollView = (NestedScrollView) inflate.findViewById(R.id.scrollview);
        categoriesRecycler = (RecyclerView) inflate.findViewById(R.id.categories);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(e(), LinearLayoutManager.HORIZONTAL, false);
        categoriesRecycler.setHasFixedSize(true);
        categoriesRecycler.setLayoutManager(linearLayoutManager2);
        categoryAdapter = new CaptionCategoryAdapter(categories, e());
        categoriesRecycler.setAdapter(categoryAdapter);
        new HomeScroller(this, e());

        moveToTopButton.setOnClickListener(new MoveToTopClickListener(this));
        // Paging follows the enclosing NestedScrollView, so HomeScrollListener compares its scroll
        // position with the last child's height.
        scrollView.setOnScrollChangeListener(new HomeScrollListener(this));
        return inflate;
    }

    /**
     * Starts a POST for one page of captions that begins at start and holds up to limit items.
     * Replies go to CaptionsResponseListener, which uses limit to detect the last page, and
     * failures go to CaptionsErrorListener.
     */
    void loadStatuses(int start, int limit) {
        String url = app.getBaseUrl() + "/api/latest_status_with_categories.php";
        swipeRefresh.setRefreshing(true);
        // Fully expires any cached entry under this URL, so the reply comes from the network
        // rather than the Volley cache.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new CaptionsRequest(
                HomeFragment.this,
                Request.Method.POST,
                url,
                new CaptionsResponseListener(HomeFragment.this,limit),
                new CaptionsErrorListener(HomeFragment.this),
                start,
                limit
        );
        app.addToRequestQueue(request);
        // Sets an 18-second timeout with one retry; the backoff multiplier of 1.0 raises the
        // retry's timeout to 36 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
    }

    @Override
    public void Z() {
        super.Z();
    }

    @Override
    public void j(boolean isVisibleToUser) {
        super.j(isVisibleToUser);
        // Loads only when U() is true, the screen is visible to the user and no load has run yet.
        if (U()) {
            if (isVisibleToUser && !loaded) {
                loadStatuses(pageOffset, AdConfig.pageSize);
                loaded = true;
            }
        }
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    /**
     * Builds a plain-text send intent. With whatsApp true it is restricted to the fixed package
     * named below; otherwise any matching app may handle it.
     */
    void shareText(String text, boolean whatsApp) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");

        if (whatsApp)
            shareIntent.setPackage("com.whatsapp");

        a(shareIntent);
    }

    @SuppressWarnings("deprecation")
    void copyToClipboard(String text, String successMsg) {
        // Below API 11 the older text ClipboardManager is used; from 11 on, the text goes in a
        // ClipData labelled "message". Prefixing "" turns a null text into the string "null".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) l().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText("" + text);
        } else {
            android.content.ClipboardManager clip = (android.content.ClipboardManager) l().getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clipData = android.content.ClipData.newPlainText("message", "" + text);
            clip.setPrimaryClip(clipData);
        }
        Snackbar.a(recyclerView, successMsg, Snackbar.LENGTH_SHORT).k();
    }

    /**
     * For request code 1 with RESULT_OK, forwards the picked URI as an image or video share to a
     * fixed package.
     */
    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    Uri uri = data.getData();
                    String mime = e().getContentResolver().getType(uri);
                    Log.d("latest", "uri=" + uri + " type=" + mime);
                    if (uri.toString().contains("image") || mime.toLowerCase().contains("image")) {
                        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.setPackage("com.instagram.android");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        a(shareIntent);
                    } else if (uri.toString().contains("video") || mime.toLowerCase().contains("video")) {
                        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.setPackage("com.instagram.android");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        a(shareIntent);
                    }
                } catch (Exception e) {
                    Snackbar.a(recyclerView, "Unable to open Instagram", Snackbar.LENGTH_SHORT).k();
                }
            }
        }
    }
}
