/*
 * AdMob listener that, when a load fails, hides its view with GONE, tags it "-1" and logs the
 * error code. A successful load is only logged.
 */
package com.renlerel.lovedp;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class GoogleAdFailureListener extends AdListener {
    final AdView adView;

    GoogleAdFailureListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        adView.setVisibility(View.GONE);
        adView.setTag("-1");
        Log.d("dp", "ad failed=" + i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("dp", "ad loaded");
    }
}
