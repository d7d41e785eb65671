/*
 * Handles the interstitial outcome for the splash screen. If the ad is skipped,
 * SplashActivityLoadTask starts after 1000 ms via SplashTaskRunnable; if it loads, the task starts
 * at once.
 */
package com.renlerel.lovedp;

import android.os.Handler;

class SplashCallback implements AdManager.InterstitialCallback{
    final SplashActivity activity;

    SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialSkipped() {
        new Handler().postDelayed(new SplashTaskRunnable(this), 1000);
    }

    @Override
    public void onInterstitialLoaded() {
        activity.new SplashActivityLoadTask().execute();
    }
}
