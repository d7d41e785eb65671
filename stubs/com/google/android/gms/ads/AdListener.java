// Stand-in for the Google Mobile Ads SDK's AdListener (called members only): what an ad stand-in
// answers.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
