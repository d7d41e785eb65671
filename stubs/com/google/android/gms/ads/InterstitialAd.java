// Stand-in for the Google Mobile Ads SDK's InterstitialAd (called members only): never uses the
// network. A load answers on the main looper after the call returns: "no fill" (error 3), unless
// MobileAds.testFill is set, when it is loaded and show() opens it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Error code for "no fill". */
    private static final int NO_FILL = 3;

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean fill = MobileAds.testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded = true;
            }
            AdListener current = listener;
            if (current == null) {
                return;
            }
            if (fill) {
                current.onAdLoaded();
            } else {
                current.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
        }
    }
}
