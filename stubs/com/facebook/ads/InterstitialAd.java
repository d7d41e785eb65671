// Stand-in for the Facebook Audience Network SDK's InterstitialAd (called members only): never uses
// the network. A load answers on the main looper after the call returns: "No fill" (1001), unless
// AdSettings.testFill is set, when it is loaded and show() displays it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = AdSettings.testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded = true;
            }
            InterstitialAdListener current = listener;
            if (current == null) {
                return;
            }
            if (fill) {
                current.onAdLoaded(this);
            } else {
                current.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }
}
