// Stand-in for the Facebook Audience Network SDK's AdListener (called members only): what an ad
// stand-in answers.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
