/* Stand-in for Facebook Audience Network, an ad service that is not rebuilt here. */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends LoadableAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean show() {
        return show(() -> {
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
    }
}
