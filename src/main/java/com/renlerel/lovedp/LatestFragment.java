/*
 * Shows a two-column grid of the latest images, fetched page by page from the server's latest2.php
 * endpoint. Method a inflates the layout, wires refresh, load-more, scroll-to-top and span helpers
 * that all hold this object, then requests the first page. loadLatest sends a LatestRequest whose
 * LatestResponseListener fills the shared items list and advances start, while resetItems and
 * reachedEnd tell that listener whether to clear the list and whether more pages exist.
 */
package com.renlerel.lovedp;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.k;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;

import app.wallpaper.FeedAdapter;

public class LatestFragment extends k {
	private RecyclerView recyclerView;
	/**
	 * Two columns, matching the value 2 that LatestSpanSizeLookup.b returns for ad views, the
	 * banner list and the loading null.
	 */
	private int spanCount = 2;
	App app;
	FeedAdapter adapter;
	/**
	 * Holds ImageItem objects, the banners list as a single entry, ad views and a trailing null
	 * for the loading row; FeedAdapter is given this same list.
	 */
	ArrayList<Object> items = new ArrayList<Object>();
	ArrayList<BannerItem> banners = new ArrayList<BannerItem>();
	SwipeRefreshLayout refreshLayout;
	FloatingActionButton scrollToTopButton;

	// to load items again
	boolean resetItems = false;

	// whether reached the end of list
	boolean reachedEnd = false;
	
	/**
	 * Offset of the next page; the response listener adds the count of images received, and a new
	 * view resets it to 0.
	 */
	int start = 0;
	/**
	 * At 26 a full page reaches both ad slots the response listener uses, after the 14th and the
	 * 26th image.
	 */
	int limit = 26;
	/**
	 * Set by LatestRequest.addMarker to show whether the last response came from cache or network.
	 */
	boolean fromCache;

	@Override
	public void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		app = App.getInstance();
	}

	void loadLatest(final int start, final int limit) {

		Log.d("Latest", "start="+start+" limit="+limit);
		refreshLayout.setRefreshing(true);

		Log.d("app", "package="+app.getPackageName());
		Log.d("app", "Key="+app.getSignatureHash());
		String url = app.getBaseUrl() + "/api/latest2.php";
		// Expiring the cached entry for this URL before each request sends page loads to the
		// network rather than reusing an old page.
		app.getRequestQueue().getCache().invalidate(url, true);

		// limit goes both into the request body and to the listener, which sets reachedEnd when a
		// page returns a different count.
		Request<String> request=new LatestRequest(this, Request.Method.POST, url, new LatestResponseListener(this, limit), new LatestErrorListener(this), start, limit);
		app.addToRequestQueue(request);
		// 18000 ms timeout, one retry and a backoff multiplier of 1.
		request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_item_list, container,
				false);

		app = App.getInstance();
		
		scrollToTopButton=(FloatingActionButton)view.findViewById(R.id.movetotop);
		scrollToTopButton.d();
		
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		refreshLayout.setOnRefreshListener(new LatestRefreshListener(this));
		final LatestScroller scroller = new LatestScroller(this, e());
		recyclerView = (RecyclerView) view.findViewById(R.id.list);
		final GridLayoutManager mLayoutManager = new GridLayoutManager(e(),
				spanCount);
		mLayoutManager
				.a(new LatestSpanSizeLookup(this));

		recyclerView.setLayoutManager(mLayoutManager);
		adapter = new FeedAdapter(e(), items,
				recyclerView);
		recyclerView.setAdapter(adapter);

		adapter.setLoadMoreListener(new LatestLoadMoreListener(this));
		scrollToTopButton.setOnClickListener(new LatestScrollToTopListener(this, scroller, mLayoutManager));

		// Always asks from 0 here, so a view made again replaces the items it kept, as a refresh
		// does.
		resetItems = true;
		start = 0;
		loadLatest(0, limit);
		
		return view;
	}
}
