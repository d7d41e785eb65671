// Stand-in for the Google Mobile Ads SDK's AdSize (called members only): named ad sizes.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    /** Full width (-1), automatic height (-2). */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
