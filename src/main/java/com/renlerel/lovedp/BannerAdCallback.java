/*
 * Recovers from a failed banner by asking the AdManager for another random banner in the same
 * container. It uses the same Facebook placement, AdMob unit and false flag that
 * FullScreenActivity passes on its first request.
 */
package com.renlerel.lovedp;

import android.widget.RelativeLayout;

class BannerAdCallback implements AdManager.BannerFailureListener {
    final AdManager adManager;
    final DownloadActivity activity;
    final RelativeLayout bannerContainer;

    BannerAdCallback(DownloadActivity activity, AdManager adManager, RelativeLayout bannerContainer) {
        this.activity = activity;
        this.adManager = adManager;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onBannerFailed() {
        adManager.loadRandomBanner(bannerContainer, AdConfig.facebookBannerPlacement, AdConfig.bannerAdUnit, false);
    }
}
