/* Stand-in for Facebook Audience Network, an ad service that is not rebuilt here. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A native ad; its texts are plain, and a click on a registered view is reported to the listener. */
public class NativeAd extends LoadableAd<NativeAdListener> {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdvertiserName() {
        return "Advertiser of " + placementId;
    }

    public String getAdBodyText() {
        return "An ad from the stand-in network";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.onAdClicked(this));
        }
    }
}
