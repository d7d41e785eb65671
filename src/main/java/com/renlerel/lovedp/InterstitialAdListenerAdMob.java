package com.renlerel.lovedp;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListenerAdMob extends AdListener {

    final AdManager host;

    InterstitialAdListenerAdMob(AdManager adManager) {
        this.host = adManager;
    }

    @Override
    public void onAdLoaded() {
        // Reports readiness only. Showing the ad is left to the callback's owner.
        this.host.callback.onInterstitialLoaded();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // An AdMob failure ends the chain: the skip is reported and no further fallback is tried.
        this.host.callback.onInterstitialSkipped();
    }
}
