/*
 * Handles Facebook banner events for a RelativeLayout slot owned by an AdManager. A loaded ad
 * replaces the slot's contents. An error hides the slot and, while bannerPending is set, falls
 * back to an AdMob smart banner with fallbackBannerId and the same mediumAd choice;
 * AdMobBannerListener falls back the other way.
 */
package com.renlerel.lovedp;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

class FacebookBannerListener implements AdListener {

    final AdManager host;
    final RelativeLayout layout;
    final boolean mediumAd;
    final AdView adView;

    FacebookBannerListener(AdManager adManager, RelativeLayout relativeLayout, boolean mediumAd, AdView adView) {
        this.host = adManager;
        this.layout = relativeLayout;
        this.mediumAd = mediumAd;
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
        Log.d("ad", "facebook banner fail");
        this.layout.setVisibility(View.GONE);
        // Unlike the AdMob side, there is no API level check before the fallback.
        if (this.host.bannerPending) {
            this.host.loadAdMobSmartBanner(this.layout, this.host.fallbackBannerId, this.mediumAd);
        }
        // This is cleared after the fallback call, so a later error here starts no new fallback
        // unless bannerPending is set again.
        this.host.bannerPending = false;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
