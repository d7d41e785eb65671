/*
 * Prints a failed page request and stops the spinner; start and items stay unchanged, so the next
 * attempt asks for the same page.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LatestErrorListener implements Response.ErrorListener {
	final LatestFragment fragment;

	LatestErrorListener(LatestFragment fragment) {
		this.fragment = fragment;
	}

	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		fragment.refreshLayout.setRefreshing(false);
	}
}
