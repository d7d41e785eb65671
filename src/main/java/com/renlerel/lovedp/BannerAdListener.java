/*
 * Handles AdMob medium-rectangle events for AdManager.loadAdMobMediumRectangle. A load clears the
 * layout, shows it and adds the view as its only child; a failure hides the layout, then retries
 * with a Facebook rectangle or reports to bannerFallback.
 */
package com.renlerel.lovedp;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerAdListener extends AdListener {
	final RelativeLayout layout;
	final AdManager adManager;
	final AdView adView;

	BannerAdListener(AdManager adManager, RelativeLayout layout, AdView adView) {
		super();
		this.adManager = adManager;
		this.layout = layout;
		this.adView = adView;
	}

	public void onAdFailedToLoad(int errorCode) {
    	Log.d("ad", "admob banner fail");
		layout.setVisibility(View.GONE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && adManager.bannerPending) {
			adManager.loadFacebookRectangleBanner(layout, adManager.bannerUnitId);
		} else {
			adManager.bannerFallback.onBannerFailed();
		}
		// Cleared on both branches, so only the first failure while pending can start the Facebook
		// retry.
		adManager.bannerPending = false;
	}

	public void onAdLoaded() {
		layout.removeAllViews();
		layout.setVisibility(View.VISIBLE);
		layout.addView(adView);
	}
}
