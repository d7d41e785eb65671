// Stand-in for the Google Mobile Ads SDK's AdView (called members only): never uses the network.
// A load answers on the main looper after the call returns: "no fill" (error 3), unless
// MobileAds.testFill is set, when it shows a TextView "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    /** Error code for "no fill". */
    private static final int NO_FILL = 3;

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean fill = MobileAds.testFill;
        // The answer comes after this call returns; the app sets its listener after loadAd.
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener;
            if (current == null) {
                return;
            }
            if (fill) {
                TextView ad = new TextView(getContext());
                ad.setText("Ad");
                addView(ad);
                current.onAdLoaded();
            } else {
                current.onAdFailedToLoad(NO_FILL);
            }
        });
    }
}
