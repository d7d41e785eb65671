/*
 * Reacts to interstitial events on the full-screen screen. A skipped interstitial starts a fresh
 * load with the same placement and unit, so a later show has an ad to use, while a loaded one
 * needs no action.
 */
package com.renlerel.lovedp;

class FullScreenAdListener implements AdManager.InterstitialCallback {
    final FullScreenActivity activity;
    final AdManager adManager;

    FullScreenAdListener(FullScreenActivity activity, AdManager adManager) {
        this.activity = activity;
        this.adManager = adManager;
    }

    @Override
    public void onInterstitialSkipped() {
        adManager.loadInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, false);
    }

    @Override
    public void onInterstitialLoaded() {

    }
}
