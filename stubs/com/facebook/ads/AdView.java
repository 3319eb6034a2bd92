/* Stand-in for Facebook Audience Network, an ad service that is not rebuilt here. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: loads by the same rule as the other ads. */
public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        LoadableAd.post(() -> loaded = placementId != null && !placementId.isEmpty());
    }
}
