/*
 * AdMob listener that shows adMobInterstitial as soon as it loads. A load failure is ignored, so
 * nothing is shown.
 */
package com.renlerel.lovedp;

import com.google.android.gms.ads.AdListener;

class InterstitialDisplayListener extends AdListener {

    final AdManager host;

    InterstitialDisplayListener(AdManager adManager) {
        this.host = adManager;
    }

    @Override
    public void onAdLoaded() {
        this.host.adMobInterstitial.show();
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
