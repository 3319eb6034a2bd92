/*
 * Loads, shows and fills Facebook Audience Network banners, interstitials, rewarded videos and
 * native layouts, keeping each loaded full-screen ad in AdCode's static fInterstitial and
 * fRewarded slots. A load creates a fresh ad whose listener fills the slot on success and clears
 * it on error. A show reads the slot, and its listener later clears it, asks AdCode for a new load
 * and then continues the stored AdCall. A load must finish before a show can find an ad; until
 * then a show acts as if there is none.
 */
package com.garrinia.goavevpn.ads;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.garrinia.goavevpn.R;

import java.util.Arrays;

/**
 * Audience Network side of AdCode, with the same slot rules as Admob. Audience Network takes its
 * listener when the ad is loaded, so a show leaves its AdCall here for the listener that reports
 * the close.
 */
public class Facebook {

    /**
     * Each show overwrites its field, and the listener reads it only when the close arrives. The
     * close therefore goes to the most recent caller of showInt or showRew, not to whoever started
     * the load.
     */
    private static AdCall intCall, rewCall;

    public static void setBanner(Activity context, LinearLayout linearLayout) {
        // The view is added before loadAd, so the layout holds the banner even if the load fails;
        // no listener is set, so nothing here learns the outcome.
        AdView adView = new AdView(context, AdsHelper.facebook_banner, AdSize.BANNER_HEIGHT_50);
        linearLayout.addView(adView);
        adView.loadAd();
    }

    public static void loadInt(Activity activity) {
        InterstitialAd interstitialAd = new InterstitialAd(activity, AdsHelper.facebook_interstitial);
        // The listener is bound to this ad instance at load time and captures this activity, which
        // later serves the reload after a dismiss.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The slot is cleared before the reload starts, so a show that comes before the
                // new ad arrives finds null and continues at once instead of showing a spent ad.
                AdCode.fInterstitial = null;
                // The replacement starts loading before the caller is continued, so the next show
                // has a chance of finding it ready.
                AdCode.loadInt(activity);
                intCall.next();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is not retried here; the slot stays null until something calls
                // loadInt again, and every show until then calls next() at once.
                AdCode.fInterstitial = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The slot holds the ad only after it has loaded, so a non-null slot means the ad
                // was ready when it was stored.
                AdCode.fInterstitial = interstitialAd;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Every path calls next() exactly once: on close, or at once when no ad can be shown.
     */
    public static void showInt(final Activity context, final AdCall adCall) {
        // This is set before show() because the dismiss is reported later, and the listener needs
        // the call then.
        intCall = adCall;
        // A false from show() (the ad was not loaded or was already shown) counts as no ad: the
        // slot is dropped and the caller is not made to wait.
        if (AdCode.fInterstitial == null || !AdCode.fInterstitial.show()) {
            AdCode.fInterstitial = null;
            adCall.next();
        }
    }

    public static void loadRew(Activity activity) {
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, AdsHelper.facebook_rewarded);
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
            }

            @Override
            public void onRewardedVideoClosed() {
                // Completion is not told apart from closing: onRewardedVideoCompleted is empty, so
                // only this close continues the caller, with next().
                AdCode.fRewarded = null;
                AdCode.loadRew(activity);
                // Like the interstitial, the replacement load starts before the caller continues.
                rewCall.next();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // After a failed load every showRew calls failed() until a later load succeeds.
                AdCode.fRewarded = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdCode.fRewarded = rewardedVideoAd;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Close calls next(); a failed show or a missing ad calls failed().
     */
    public static void showRew(final Activity activity, final AdCall adCall) {
        // This is stored first so that the close listener, which runs after show() returns,
        // reports to this call.
        rewCall = adCall;
        // Unlike showInt, no ad here ends in failed() rather than next(), so the caller decides
        // whether to go on without the reward.
        if (AdCode.fRewarded == null || !AdCode.fRewarded.show()) {
            AdCode.fRewarded = null;
            adCall.failed();
        }
    }

    public static void inflateAd(com.facebook.ads.NativeAd nativeAd, NativeAdLayout nativeAdLayout, Activity context) {
        // The view is inflated without attaching it, then added by hand after removeAllViews, so
        // each call replaces the previous ad instead of stacking views.
        View adView = context.getLayoutInflater().inflate(R.layout.native_ads_item_facebook, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        MediaView mediaView = adView.findViewById(R.id.native_ad_media);
        MediaView iconView = adView.findViewById(R.id.native_ad_icon);
        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView body = adView.findViewById(R.id.native_ad_body);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);

        title.setText(nativeAd.getAdvertiserName());
        body.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between ads with and without a call to action.
        callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        callToAction.setText(nativeAd.getAdCallToAction());
        // Only the title and the button are registered as clickable; the media and icon views are
        // passed as the ad's own views.
        nativeAd.registerViewForInteraction(adView, mediaView, iconView, Arrays.asList(title, callToAction));
    }
}
