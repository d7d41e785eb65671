/*
 * Chooses, loads and shows interstitial and banner ads from two networks, Facebook Audience
 * Network and Google AdMob. Interstitial calls pass through a "count1" counter kept in the app's
 * preferences, so only every AdConfig.interstitialInterval-th call loads. A call that loads goes
 * to Facebook on API 15 and above and to AdMob below it, and the AdMob unit id is kept in
 * fallbackUnitId. Banner calls pick one network at random and record bannerPending, bannerUnitId
 * and fallbackBannerId, which the listener objects read through the manager they hold;
 * BannerAdListener uses them to retry with the other network. A loaded interstitial stays in
 * fbInterstitial or adMobInterstitial until showLoadedInterstitial shows it.
 */
package com.renlerel.lovedp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.Random;

public class AdManager {
	private App app;
	private Context context;
	private final SharedPreferences prefs;
	/**
	 * Both AdMob load methods replace this instance on each call; showLoadedInterstitial and
	 * isInterstitialLoaded check it only after fbInterstitial.
	 */
	com.google.android.gms.ads.InterstitialAd adMobInterstitial;
	InterstitialAd fbInterstitial;
	/**
	 * AdMob unit id saved by showInterstitial and loadInterstitial before a load starts; it is
	 * package-visible, so listener objects holding this manager can read it.
	 */
	String fallbackUnitId;
	/**
	 * Set only by loadRandomBannerWithFallback; BannerAdListener calls it when it does not retry
	 * with Facebook.
	 */
	BannerFailureListener bannerFallback;
	/**
	 * True from the start of a random banner pick until BannerAdListener handles its first
	 * failure; once cleared, a later failure there goes to bannerFallback instead of retrying.
	 */
	boolean bannerPending;
	/**
	 * Replaced on every showInterstitial call, so only the latest caller's callback is kept here.
	 */
	InterstitialCallback callback;
	String bannerUnitId;
	String fallbackBannerId;

	interface InterstitialCallback {
		void onInterstitialSkipped();
		void onInterstitialLoaded();
	}

	interface BannerFailureListener {
		void onBannerFailed();
	}

	/**
	 * showInterstitial's Facebook load attaches this listener, while loadInterstitial's Facebook
	 * load attaches fbAdCallback below, so the two paths are handled by different classes.
	 */
	private InterstitialAdListener fbAdListener = new InterstitialLoadListener(this);

	private InterstitialAdListener fbAdCallback = new InterstitialShowListener(this);

	/**
	 * Reads prefs from App.getInstance(), so App must exist first; the count1 counter lives in
	 * these prefs.
	 */
	public AdManager(Context context) {
		this.context = context;
		this.app = App.getInstance();
		this.prefs = app.getPrefs();
	}

	// load admob interstitial ad
	final void loadAdMobInterstitial(String adUnitId) {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdConfig.adMobTestDevice).build();
		// Prepare the Interstitial Ad
		adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(
				context);
		// Insert the Ad Unit ID
		adMobInterstitial.setAdUnitId(adUnitId);

		adMobInterstitial.loadAd(adRequest);
		// The preload path uses InterstitialDisplayListener, while loadAdMobInterstitialLegacy
		// attaches InterstitialAdListenerAdMob; otherwise the two methods match.
		adMobInterstitial.setAdListener(new InterstitialDisplayListener(this));
	}

	// load facebook interstitial ad
	private void loadFacebookInterstitial(String adUnitId) {
		fbInterstitial = new InterstitialAd(context, adUnitId);
		fbInterstitial.setAdListener(fbAdCallback);
		AdSettings.addTestDevice(AdConfig.facebookTestDevice);
		fbInterstitial.loadAd();
	}

	// load facebook banner
	final void loadFacebookBanner(RelativeLayout layout, String adUnitId, boolean mediumAd) {
		AdSettings.addTestDevice(AdConfig.facebookTestDevice);
		// mediumAd true selects the 50-high Facebook banner, and false selects the 90-high one.
		AdSize adSize=mediumAd ? AdSize.BANNER_HEIGHT_50 : AdSize.BANNER_HEIGHT_90;
		AdView adView = new AdView(context, adUnitId, adSize);

		adView.loadAd();
		// The view is not added to the layout here; the listener gets the layout, the view and the
		// size flag.
		adView.setAdListener(new FacebookBannerListener(this, layout, mediumAd, adView));
	}

	// admob interstitial ad for older android devices
	final void loadAdMobInterstitialLegacy(String adUnitId) {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdConfig.adMobTestDevice).build();
		// Prepare the Interstitial Ad
		adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(
				context);
		// Insert the Ad Unit ID
		adMobInterstitial.setAdUnitId(adUnitId);

		adMobInterstitial.loadAd(adRequest);
		adMobInterstitial.setAdListener(new InterstitialAdListenerAdMob(this));
	}

	// facebook rectangle ad
	final void loadFacebookRectangleBanner(RelativeLayout layout, String adUnitId) {
		AdSettings.addTestDevice(AdConfig.facebookTestDevice);
		AdView fbAdView = new AdView(context, adUnitId,
				AdSize.RECTANGLE_HEIGHT_250);
		fbAdView.loadAd();
		fbAdView.setAdListener(new FacebookRectangleListener(this, layout, fbAdView));
	}

	// load interstitial ad, reporting to the callback
	public void showInterstitial(String facebookAdUnitId,
			final String adMobAdUnitId, boolean preLoaded, InterstitialCallback callback) {
		// A skipped call reports through the parameter directly, and the stored field is left for
		// the listener objects.
		this.callback=callback;

		// preLoaded=true forces the ad to load without checking
		if (!preLoaded) {

			// Shared count1 counter, starting at 1; an ad loads only when it is a multiple of
			// AdConfig.interstitialInterval, which must not be 0. With an interval of 3: count 1 skip,
			// 2 skip, 3 load and reset to 1.
			int count = prefs.getInt("count1", 1);

			if (count % AdConfig.interstitialInterval == 0) {
				prefs.edit().putInt("count1", 1).commit();
			} else {
				callback.onInterstitialSkipped();
				prefs.edit().putInt("count1", ++count).commit();
				return;
			}
		}

		// Saved before the network is chosen, so it is set on either branch; below API 15
		// facebookAdUnitId is not used.
		fallbackUnitId = adMobAdUnitId;
		// android 4.0.3 (API 15) and above
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			// Uses fbAdListener, unlike the preload path in loadInterstitial.
			loadFacebookInterstitialWithListener(facebookAdUnitId);
		} else {
			// older android devices
			loadAdMobInterstitialLegacy(adMobAdUnitId);
		}
	}

	private void loadFacebookInterstitialWithListener(String adUnitId) {
		fbInterstitial = new InterstitialAd(context, adUnitId);
		fbInterstitial.setAdListener(fbAdListener);
		AdSettings.addTestDevice(AdConfig.facebookTestDevice);
		fbInterstitial.loadAd();
	}

	/**
	 * Prefers a loaded Facebook interstitial over AdMob; returns false when neither has finished
	 * loading or neither was requested.
	 */
	public boolean showLoadedInterstitial() {
		if(fbInterstitial!=null && fbInterstitial.isAdLoaded()) {
			fbInterstitial.show();
			return true;
		} else if(adMobInterstitial!=null && adMobInterstitial.isLoaded()) {
			adMobInterstitial.show();
			return true;
		}
		return false;
	}

	// preload interstitial ads
	public void loadInterstitial(String facebookAdUnitId,
			final String adMobAdUnitId, boolean preLoaded) {

		// preLoaded=true forces the ad to load without checking
		if (!preLoaded) {

			// Same count1 counter as showInterstitial, so show and preload calls advance one
			// sequence; a skip here reports to no callback.
			int count = prefs.getInt("count1", 1);

			if (count % AdConfig.interstitialInterval == 0) {
				prefs.edit().putInt("count1", 1).commit();
			} else {
				prefs.edit().putInt("count1", ++count).commit();
				return;
			}
		}
		fallbackUnitId = adMobAdUnitId;
		// android 4.0.3 (API 15) and above
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			loadFacebookInterstitial(facebookAdUnitId);
		} else {
			// older android devices
			loadAdMobInterstitial(adMobAdUnitId);
		}
	}

	// admob smart banner ad
	final void loadAdMobSmartBanner(RelativeLayout layout, String adUnitId, boolean mediumAd) {
		final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
		adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
		adView.setAdUnitId(adUnitId);
		AdRequest.Builder builder=new AdRequest.Builder();
		builder.addTestDevice(AdConfig.adMobTestDevice);
		adView.loadAd(builder.build());
		// Unlike the rectangle path, this passes mediumAd on to the listener.
		adView.setAdListener(new AdMobBannerListener(this, layout, adView, mediumAd));
	}

	// show banner ad based on random number
	public void loadRandomBanner(RelativeLayout layout,
			String facebookAdUnitId, final String adMobAdUnitId, boolean mediumAd) {
		// These fields are set even below API 15, where neither network is tried.
		bannerPending=true;
		this.bannerUnitId =facebookAdUnitId;
		this.fallbackBannerId=adMobAdUnitId;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			// nextBoolean sends about half the calls to each network.
			if(new Random().nextBoolean()) {
				loadFacebookBanner(layout, facebookAdUnitId, mediumAd);
			} else {
				loadAdMobSmartBanner(layout, adMobAdUnitId, mediumAd);
			}
		}
	}

    // show banner ad based on random number
    public void loadRandomBannerWithFallback(RelativeLayout layout, String facebookAdUnitId, String adMobAdUnitId, BannerFailureListener lis) {
        bannerPending=true;
        this.bannerUnitId =facebookAdUnitId;
        this.fallbackBannerId=adMobAdUnitId;
        this.bannerFallback=lis;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            if(new Random().nextBoolean()) {
                loadFacebookRectangleBanner(layout, facebookAdUnitId);
            } else {
                loadAdMobMediumRectangle(layout, adMobAdUnitId);
            }
        }
    }

	// admob rectangle ad
	final void loadAdMobMediumRectangle(RelativeLayout layout, String adUnitId) {
		// Its BannerAdListener retries with a Facebook rectangle on the first failure while
		// bannerPending is set.
		final com.google.android.gms.ads.AdView admobboardAdView = new com.google.android.gms.ads.AdView(context);
		admobboardAdView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
		admobboardAdView.setAdUnitId(adUnitId);
		AdRequest.Builder builder=new AdRequest.Builder();
		builder.addTestDevice(AdConfig.adMobTestDevice);
		admobboardAdView.loadAd(builder.build());
		admobboardAdView.setAdListener(new BannerAdListener(this, layout, admobboardAdView));
	}

	/**
	 * Same checks and order as showLoadedInterstitial, but nothing is shown.
	 */
	public boolean isInterstitialLoaded() {
		if(fbInterstitial!=null && fbInterstitial.isAdLoaded()) {
            return true;
        } else if(adMobInterstitial!=null && adMobInterstitial.isLoaded()) {
            return true;
        }
		return false;
	}
}
