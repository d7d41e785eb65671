/*
 * Facebook interstitial listener that reports loading only. A loaded ad calls
 * callback.onInterstitialLoaded without showing it, and an error falls back to
 * loadAdMobInterstitialLegacy with fallbackUnitId. Click, display, dismiss and impression events
 * are ignored.
 */
package com.renlerel.lovedp;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialLoadListener implements InterstitialAdListener {

    final AdManager host;

    InterstitialLoadListener(AdManager adManager) {
        this.host = adManager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.host.callback.onInterstitialLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.host.loadAdMobInterstitialLegacy(this.host.fallbackUnitId);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
