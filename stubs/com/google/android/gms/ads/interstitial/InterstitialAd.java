/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.StubNetwork;

public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        StubNetwork.load(adUnitId, () -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        present(() -> {
        });
    }
}
