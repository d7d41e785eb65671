/*
 * Maps each position in activity.items to 2 for null entries, AdMob or Facebook ad views and
 * single BannerItem objects, and to 1 for anything else, unlike the Latest lookup's ArrayList
 * test.
 */
package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;

import com.google.android.gms.ads.AdView;

class TrendingSpanSizeLookup extends GridLayoutManager.c {
	final TrendingActivity activity;

	TrendingSpanSizeLookup(TrendingActivity activity) {
		super();
		this.activity = activity;
	}

	public int b(int position) {

		if (activity.items.get(position) != null) {
			if (activity.items.get(position) instanceof AdView) {
				return 2;
			} else if (activity.items.get(position) instanceof BannerItem) {
				return 2;
			} else if (activity.items.get(position) instanceof com.facebook.ads.AdView) {
				return 2;
			} else {
				return 1;
			}
		} else
			return 2;
	}
}
