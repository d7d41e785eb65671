// Stand-in for the Facebook Audience Network SDK's AdView (called members only): never uses the
// network. A load answers on the main looper after the call returns: "No fill" (1001), unless
// AdSettings.testFill is set, when it shows a TextView "Ad".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = AdSettings.testFill;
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
                current.onAdLoaded(this);
            } else {
                current.onError(this, new AdError(1001, "No fill"));
            }
        });
    }
}
