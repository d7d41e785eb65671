package com.renlerel.lovedp;

import android.widget.RelativeLayout;

class BannerAdCallback implements AdManager.BannerFailureListener {
    final AdManager adBanner;
    final DownloadActivity activity;
    final RelativeLayout bannerContainer;

    BannerAdCallback(DownloadActivity activity, AdManager adBanner, RelativeLayout bannerContainer) {
        this.activity = activity;
        this.adBanner = adBanner;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onBannerFailed() {
        adBanner.loadRandomBanner(bannerContainer, AdConfig.facebookBannerPlacement, AdConfig.bannerAdUnit, false);
    }
}
