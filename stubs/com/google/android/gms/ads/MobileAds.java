// Stand-in for the Google Mobile Ads SDK's MobileAds (called members only): no network; testFill
// says whether the ad stand-ins fill.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Whether ads fill; false unless a test sets it. */
    public static boolean testFill = false;

    public static void initialize(Context context, String appId) {
    }
}
