package com.renlerel.lovedp;

/**
 * Ad network ids (example placeholders) and the values the settings response changes.
 */
public class AdConfig {
	public static String admobAppId = "ca-app-pub-0000000000000000~0000000000";
	public static String facebookTestDevice = "example-facebook-test-device";
	public static String adMobTestDevice = "EXAMPLE0000000000000000000000000";
	public static String bannerAdUnit = "ca-app-pub-0000000000000000/0000000001";
	public static String interstitialAdUnit = "ca-app-pub-0000000000000000/0000000002";
	public static String nativeAdUnit = "ca-app-pub-0000000000000000/0000000003";
	public static String facebookInterstitialPlacement = "000000000000000_000000000000001";
	public static String facebookBannerPlacement = "000000000000000_000000000000002";
	public static String facebookRectanglePlacement = "000000000000000_000000000000004";
	/**
	 * An interstitial loads on every interstitialInterval-th call; set from the settings "ad" value,
	 * never 0.
	 */
	public static int interstitialInterval = 3;
	/**
	 * Page size of the paged lists.
	 */
	public static int pageSize = 20;
}
