/*
 * Wraps the Google Mobile Ads SDK for banners, interstitials, rewarded ads and native views, using
 * the unit ids from AdsHelper. Load methods store their results in AdCode's static fields; show
 * methods read those fields, clear them after use and report back through AdCall. Interstitial and
 * rewarded ads are reloaded after the user dismisses them, so each ad shown sets up the next one,
 * while a failed show only clears the field. setAdmobNative binds a loaded native ad into an
 * inflated layout.
 */
package com.garrinia.goavevpn.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.garrinia.goavevpn.R;

import java.util.Objects;

public class Admob {

    public static String TAG = "adsTestinggg";

    /**
     * Creates a new AdView on every call and adds it to the layout, so two calls on the same
     * layout give two banners.
     */
    public static void setBanner(Activity context, LinearLayout linearLayout) {
        AdView adView = new AdView(context);
        AdSize adSize = getAdSize(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AdsHelper.admob_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        linearLayout.addView(adView);
        adView.loadAd(adRequest);
    }

    /**
     * The adaptive size API takes a width in dp, so pixels are divided by density. For example,
     * 1080 px at density 2.75 gives 392.7, which is truncated to 392.
     */
    public static AdSize getAdSize(Activity context) {

        // The width comes from the whole default display, not from the layout the banner is placed
        // in.
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    public static void loadInt(Activity activity) {

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous. AdCode.mInterstitialAd is set only in onAdLoaded, and a failed
        // load resets it to null, which makes AdCode.showInt go straight to next().
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, AdsHelper.admob_interstitial, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                AdCode.mInterstitialAd = interstitialAd;
                Log.d(TAG, "onAdLoaded: inter");
                Log.d("CDDDEEEE", "onAdLoaded: loaded int");

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                AdCode.mInterstitialAd = null;
                Log.d("CDDDEEEE", "onAdLoaded: failed int"+loadAdError.toString());

            }
        });
    }

    /**
     * Shows the stored interstitial and continues through next() on every outcome: dismissal,
     * failure to show, or no ad loaded.
     */
    public static void showInt(final Activity context, final AdCall adCall) {
        if (AdCode.mInterstitialAd != null) {
            AdCode.mInterstitialAd.show(context);
            // This callback is what clears the shared field after the ad is used, so the same ad
            // object is not shown a second time.
            AdCode.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The field is cleared before loadInt because the new load replaces it only on
                    // success; until then showInt sees null.
                    AdCode.mInterstitialAd = null;
                   AdCode.loadInt(context);
                    adCall.next();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // A failed show does not reload; the next ad waits for another loadInt call.
                    AdCode.mInterstitialAd = null;
                    adCall.next();
                }
            });

        } else {
            adCall.next();
        }
    }

    public static void loadRew(Activity activity) {

        AdRequest adRequest = new AdRequest.Builder().build();
        // Same pattern as loadInt, but the result is written to AdCode.rewardedAd.
        RewardedAd.load(activity, AdsHelper.admob_rewarded, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                AdCode.rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                AdCode.rewardedAd = rewardedAd;
            }
        });
    }

    /**
     * Unlike showInt, this reports problems through failed(): a missing ad or a show error calls
     * failed(), and only a dismissal calls next().
     */
    public static void showRewarded(final Activity activity, final AdCall adCall) {
        if (AdCode.rewardedAd != null){
            // The reward listener does nothing, so next() on dismissal runs whether or not the
            // user earned the reward.
            AdCode.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                }
            });
            AdCode.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    AdCode.rewardedAd = null;
                    AdCode.loadRew(activity);
                    adCall.next();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    AdCode.rewardedAd = null;
                    adCall.failed();
                }
            });
        }else {
            adCall.failed();
        }
    }

    /**
     * Links each asset of a loaded native ad to its child view in the inflated layout, then
     * attaches the ad. Any optional asset that is null hides its view instead of leaving old
     * content showing.
     */
    public static void setAdmobNative(NativeAd nativeAd, NativeAdView adView) {


        // The layout must contain every id looked up here. Objects.requireNonNull below throws
        // NullPointerException if a view is missing, and also if the ad has no media content.
        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The advertiser view is also hidden when the text is blank; for example "  " trims to
        // length 0, so the view is hidden.
        if (nativeAd.getAdvertiser() != null && nativeAd.getAdvertiser().trim().length() > 0) {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        } else {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.GONE);
        }
        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

}
