/* Stand-in for Facebook Audience Network, an ad service that is not rebuilt here. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean show() {
        return show(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }
}
