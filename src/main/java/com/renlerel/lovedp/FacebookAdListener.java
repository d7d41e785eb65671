/*
 * Facebook ad listener that, on a load error, hides its view with GONE so it takes no layout
 * space, tags it "-1" and logs the error message. Load, impression and click events are ignored.
 */
package com.renlerel.lovedp;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

final class FacebookAdListener implements AdListener {
    final AdView adView;

    FacebookAdListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adView.setVisibility(View.GONE);
        adView.setTag("-1");
        Log.d("adv", "rect fail=" + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
