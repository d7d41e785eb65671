/*
 * Handles Facebook medium-rectangle events for a RelativeLayout slot. A loaded ad replaces the
 * slot's contents. On an error it tries an AdMob medium rectangle with fallbackBannerId while
 * bannerPending is set, and otherwise reports the failure through the manager's bannerFallback.
 */
package com.renlerel.lovedp;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

class FacebookRectangleListener implements AdListener {

    final AdManager host;
    final RelativeLayout layout;
    final AdView adView;

    FacebookRectangleListener(AdManager adManager, RelativeLayout relativeLayout, AdView adView) {
        this.host = adManager;
        this.layout = relativeLayout;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.layout.removeAllViews();
        this.layout.setVisibility(View.VISIBLE);
        this.layout.addView(this.adView);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Unlike the banner listeners, this leaves bannerPending unchanged and does not hide the
        // slot on error.
        if (this.host.bannerPending) {
            this.host.loadAdMobMediumRectangle(this.layout, this.host.fallbackBannerId);
        } else {
            this.host.bannerFallback.onBannerFailed();
        }
        Log.d("adv", "rect fail");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
