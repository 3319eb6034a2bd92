/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. */
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
