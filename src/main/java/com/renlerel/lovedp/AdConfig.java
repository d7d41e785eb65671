package com.renlerel.lovedp;

/**
 * Ad network ids (example placeholders) and the values the settings response changes.
 */
public class AdConfig {
	public static String admobAppId = "ca-app-pub-0000000000000000~0000000000";
	public static String appKey = "example-facebook-test-device";
	public static String deviceHash = "EXAMPLE0000000000000000000000000";
	public static String bannerAdUnit = "ca-app-pub-0000000000000000/0000000001";
	public static String interstitialAdUnit = "ca-app-pub-0000000000000000/0000000002";
	public static String nativeAdUnit = "ca-app-pub-0000000000000000/0000000003";
	public static String facebookPlacementA = "000000000000000_000000000000001";
	public static String facebookPlacementB = "000000000000000_000000000000002";
	public static String facebookPlacementD = "000000000000000_000000000000004";
	/**
	 * An interstitial loads on every columns-th call; set from the settings "ad" value, never 0.
	 */
	public static int columns = 3;
	/**
	 * Page size of the paged lists.
	 */
	public static int padding = 20;
}
