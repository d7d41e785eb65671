/*
 * Builds one rectangle ad view from either the AdMob or the Facebook ads library, starts its load
 * and returns it for the caller to place. Each network gets its own listener, which hides the view
 * and tags it "-1" if the load fails.
 */
package com.renlerel.lovedp;

import android.content.Context;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.Random;

public class AdHelper {
    /**
     * forceAM wins when both flags are true. With neither flag set, Random.nextBoolean gives each
     * network an even chance.
     */
    static View createAd(Context context, boolean forceAM, boolean forceFB) {
        if(forceAM){
            return createAdMobView(context);
        }
        if(forceFB){
            return createFacebookAdView(context);
        }
        if (new Random().nextBoolean()) {
            return createAdMobView(context);
        } else {
            return createFacebookAdView(context);
        }
    }

    private static View createFacebookAdView(Context context) {
        try {
            // Test Devices
            AdSettings.addTestDevice(AdConfig.facebookTestDevice);
            AdSettings.addTestDevice("74B02EC4B081DCE6E055B68CB3AA5E53");
            AdView adView = new AdView(context, AdConfig.facebookRectanglePlacement, AdSize.RECTANGLE_HEIGHT_250);
            adView.loadAd();
            adView.setAdListener(new FacebookAdListener(adView));
            return adView;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Any exception while building or loading the Facebook view falls back to an AdMob view,
        // so the caller still gets a view.
        return createAdMobView(context);
    }

    private static View createAdMobView(Context context){
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        // MEDIUM_RECTANGLE is 300x250, matching the 250-high Facebook rectangle above.
        adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(AdConfig.nativeAdUnit);
        adView.setAdListener(new GoogleAdFailureListener(adView));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdConfig.adMobTestDevice) // Test Device
                .addTestDevice("ed3e8d98-d93d-471e-b3da-b72a9de4b35a")
                .build();
        adView.loadAd(adRequest);
        return adView;
    }
}
