/*
 * POST request for one page of latest images, built from App values plus the start and limit it
 * was created with. It also records on the fragment whether Volley served the response from cache
 * or from the network.
 */
package com.renlerel.lovedp;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class LatestRequest extends StringRequest {
	final LatestFragment fragment;
	final int start;
	final int limit;

	LatestRequest(LatestFragment fragment, int method, String url, Response.Listener lis, Response.ErrorListener errorListener, int start, int limit) {
		super(method, url, lis, errorListener);
		this.fragment = fragment;
		this.start = start;
		this.limit = limit;
	}

	@Override
	public void addMarker(String tag) {
		super.addMarker(tag);

		// Volley adds these marker tags as a request moves; a network completion sets fromCache
		// false and a cache hit sets it true.
		if(tag.equals("network-http-complete"))
			fragment.fromCache=false;

		if(tag.equals("cache-hit"))
			fragment.fromCache=true;
	}

	/**
	 * POST body; start and limit are sent as decimal strings and version as getVersionCode.
	 */
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("key", fragment.app.getSignatureHash());
		params.put("package", fragment.app.getPackageName());
		params.put("start", start + "");
		params.put("limit", limit + "");
		params.put("version", fragment.app.getVersionCode() + "");
		// The mature value is sent exactly as App returns it, with no conversion.
		params.put("mature", fragment.app.getMature());
		// The full parameter map is printed to standard output and to the debug log.
		System.out.println("params="+new JSONObject(params));
		Log.d("latest", "params="+new JSONObject(params));
		return params;
	}
}
