/*
 * Maps each position in fragment.items to 2 for the null loading row, AdMob or Facebook ad views
 * and any ArrayList (the banners entry), and to 1 for anything else; the position must be inside
 * items.
 */
package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

class LatestSpanSizeLookup extends GridLayoutManager.c {
	final LatestFragment fragment;

	LatestSpanSizeLookup(LatestFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public int b(int position) {

		if (fragment.items.get(position) != null) {
			if (fragment.items.get(position) instanceof AdView) {
				return 2;
			} else if (fragment.items.get(position) instanceof ArrayList<?>) {
				return 2;
			} else if (fragment.items.get(position) instanceof com.facebook.ads.AdView) {
				return 2;
			} else {
				return 1;
			}
		} else
			return 2;
	}
}
