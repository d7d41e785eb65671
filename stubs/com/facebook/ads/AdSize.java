// Stand-in for the Facebook Audience Network SDK's AdSize (called members only): named ad sizes.
package com.facebook.ads;

public final class AdSize {
    /** Width -1 is the full width. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(-1, 90);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(-1, 250);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
