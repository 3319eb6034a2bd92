/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StubNetwork;

/** Shown, it grants a reward, then reports the dismissal. */
public class RewardedAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        StubNetwork.load(adUnitId, () -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(() -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
