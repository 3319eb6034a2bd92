/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StubNetwork;

/** Shown, it grants one reward of the ad unit, then reports the dismissal. */
public class RewardedAd extends FullScreenAd {

    private final String adUnitId;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        StubNetwork.load(adUnitId, () -> callback.onAdLoaded(new RewardedAd(adUnitId)), callback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(() -> listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return adUnitId;
            }
        }));
    }
}
