/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;

    public AdSize(int width, int height) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    /** Keeps the given width in dp; the height is the standard banner's. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
