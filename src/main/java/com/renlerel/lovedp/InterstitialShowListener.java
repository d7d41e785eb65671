package com.renlerel.lovedp;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Unlike InterstitialLoadListener, this shows the Facebook interstitial as soon as it loads.
 */
class InterstitialShowListener implements InterstitialAdListener {

    final AdManager host;

    InterstitialShowListener(AdManager adManager) {
        this.host = adManager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.host.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load error falls back to the AdMob interstitial using fallbackUnitId, which is shown
        // as soon as it loads, as this path has no callback.
        this.host.loadAdMobInterstitial(this.host.fallbackUnitId);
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
