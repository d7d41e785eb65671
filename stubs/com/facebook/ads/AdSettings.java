// Stand-in for the Facebook Audience Network SDK's AdSettings (called members only): no network;
// testFill says whether the ad stand-ins fill.
package com.facebook.ads;

public class AdSettings {
    /** Whether ads fill; false unless a test sets it. */
    public static boolean testFill = false;

    public static void addTestDevice(String deviceHash) {
    }
}
