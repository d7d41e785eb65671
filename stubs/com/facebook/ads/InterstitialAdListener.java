// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener (called members only):
// what an interstitial stand-in answers.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
