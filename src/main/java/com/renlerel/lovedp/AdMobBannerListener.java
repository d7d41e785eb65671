/*
 * Handles AdMob banner events for a RelativeLayout slot owned by an AdManager. A loaded ad
 * replaces whatever the slot held. A failed one hides the slot and, while the manager's
 * bannerPending flag is set, hands the same slot and mediumAd choice to the Facebook banner
 * loader.
 */
package com.renlerel.lovedp;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdMobBannerListener extends AdListener {

    final AdManager host;
    final RelativeLayout layout;
    final AdView adView;
    final boolean mediumAd;

    AdMobBannerListener(AdManager adManager, RelativeLayout relativeLayout, AdView adView, boolean mediumAd) {
        this.host = adManager;
        this.layout = relativeLayout;
        this.adView = adView;
        this.mediumAd = mediumAd;
    }

    @Override
    public void onAdLoaded() {
        // Clearing first keeps the slot to the single ad view, even if a view was added earlier.
        this.layout.removeAllViews();
        this.layout.setVisibility(View.VISIBLE);
        this.layout.addView(this.adView);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.d("ad", "admob banner fail");
        this.layout.setVisibility(View.GONE);
        // The Facebook fallback is tried only on API level 15 and above, and only while
        // bannerPending is still true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && this.host.bannerPending) {
            this.host.loadFacebookBanner(this.layout, this.host.bannerUnitId, this.mediumAd);
        }
        // This is cleared after the fallback call, so a later failure here starts no new fallback
        // unless bannerPending is set true again.
        this.host.bannerPending = false;
    }
}
