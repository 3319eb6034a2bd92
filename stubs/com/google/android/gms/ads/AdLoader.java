/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads: each one goes to the forNativeAd handler, then onAdLoaded is called. */
public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        onNativeAdLoaded = builder.onNativeAdLoaded;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StubNetwork.load(adUnitId, () -> {
            onNativeAdLoaded.onNativeAdLoaded(new NativeAd() {
                @Override
                public String getHeadline() {
                    return "Native ad of " + adUnitId;
                }

                @Override
                public String getBody() {
                    return "An ad from the stand-in network";
                }

                @Override
                public String getCallToAction() {
                    return "Open";
                }

                @Override
                public MediaContent getMediaContent() {
                    return new MediaContent() {
                    };
                }
            });
            adListener.onAdLoaded();
        }, error -> adListener.onAdFailedToLoad(error));
    }

    /** Keeps every handler given to it, for each loader that it builds. */
    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoaded) {
            this.onNativeAdLoaded = onNativeAdLoaded;
            return this;
        }

        /**
         * The options are dropped in this stub; Google Mobile Ads applies them to the native ads
         * it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
