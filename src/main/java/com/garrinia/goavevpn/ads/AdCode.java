/*
 * Routes banner, interstitial, rewarded and native ad requests to the AdMob or Facebook helpers,
 * based on the type strings and the on/off switch in AdsHelper. Loaded full-screen ads live in the
 * public static fields here: the network helpers fill them on load and clear them after showing,
 * and the show methods check them before delegating. A load method has to run first so that a
 * later show finds an ad ready; otherwise a show call goes straight to the caller's AdCall. Every
 * choice uses String.contains, so a type string that holds both network names picks AdMob.
 */
package com.garrinia.goavevpn.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.garrinia.goavevpn.R;

public class AdCode {

    /**
     * Shared slots for the ad that is ready to show, one per format and network; null means
     * nothing is loaded for that slot.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    public static com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public static com.facebook.ads.InterstitialAd fInterstitial;
    public static com.facebook.ads.RewardedVideoAd fRewarded;
    /**
     * These are matched as substrings of the AdsHelper type strings, so any type containing
     * "admob" counts as AdMob.
     */
    public static String ADMOB = "admob", FACEBOOK = "facebook";

    /**
     * When ads are off, or the banner type names neither network, the layout is hidden rather than
     * left empty.
     */
    public static void setBanner(LinearLayout linearLayout, Activity context){
        if (AdsHelper.isDisableAds(context)){
            linearLayout.setVisibility(View.GONE);

        } else {
            if (AdsHelper.banner_type.contains(ADMOB)) {
                Admob.setBanner(context, linearLayout);
            }  else if (AdsHelper.banner_type.contains(FACEBOOK)) {
                Facebook.setBanner(context, linearLayout);
            }else {
                linearLayout.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Starts a background load only. The result arrives later in mInterstitialAd or fInterstitial
     * through the network helper, so a showInt right after this call may still find nothing ready.
     */
    public static void loadInt(Activity activity){

            if (AdsHelper.isDisableAds(activity)){
                return;
            }
        if (AdsHelper.interstitial_type.contains(ADMOB)) {
            Admob.loadInt(activity);

        } else if (AdsHelper.interstitial_type.contains(FACEBOOK)) {
            Facebook.loadInt(activity);
        }
    }

    /**
     * Either shows an interstitial after a short progress dialog or calls next() at once; in every
     * path the caller resumes through adCall, not through a return value.
     */
    public static void showInt(final Activity context, final AdCall adCall){
        if (AdsHelper.isDisableAds(context)){
            adCall.next();
            return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Showing Ad....");
        // Each network's ready check pairs its own type test with its own field. For example, with
        // type "admob", mInterstitialAd null and fInterstitial set, both tests fail and next()
        // runs at once.
        if ((AdsHelper.interstitial_type.contains(ADMOB) && mInterstitialAd != null)  ||
                (AdsHelper.interstitial_type.contains(FACEBOOK) && fInterstitial!=null) ) {
                progressDialog.show();
                try {
                    // The dialog stays up for 500 ms, then the network helper runs on the UI
                    // thread and takes over calling adCall.
                    new Handler(Looper.getMainLooper()).postDelayed(()->context.runOnUiThread(() -> {
                        progressDialog.dismiss();
                        if (AdsHelper.interstitial_type.contains(ADMOB)) {
                            Admob.showInt(context, adCall);

                        } else if (AdsHelper.interstitial_type.contains(FACEBOOK)) {
                            Facebook.showInt(context,adCall);
                        }
                    }),500);
                } catch (Exception e) {
                    // If posting fails, the dialog is dismissed and the helper is called at once,
                    // so the ad still shows, just without the delay.
                    progressDialog.dismiss();
                    if (AdsHelper.interstitial_type.contains(ADMOB)) {
                        Admob.showInt(context, adCall);

                    } else if (AdsHelper.interstitial_type.contains(FACEBOOK)) {
                        Facebook.showInt(context,adCall);
                    }
                }
            }else {
            adCall.next();
        }
        }

    /**
     * Same routing as loadInt, for rewarded ads; the result lands later in rewardedAd or
     * fRewarded.
     */
    public static void loadRew(Activity activity){

        if (AdsHelper.isDisableAds(activity)){
            return;
        }
        if (AdsHelper.rewarded_type.contains(ADMOB)) {
            Admob.loadRew(activity);

        } else if (AdsHelper.rewarded_type.contains(FACEBOOK)) {
            Facebook.loadRew(activity);
        }
    }

    /**
     * skip decides what happens when no rewarded ad is ready. With true, the caller continues
     * through next(). With false, only a toast appears and adCall is never invoked.
     * When ads are disabled, next() runs at once.
     */
    public static void showRew(final Activity context, final AdCall adCall,boolean skip){
        if (AdsHelper.isDisableAds(context)){
            adCall.next();
            return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Showing Ad....");
        // Both branches dispatch the same way when an ad is ready; skip only changes what happens
        // when none is.
        if (skip){
            // Admob.showRewarded reports a show error through failed() rather than next(), so
            // callers must handle both callbacks.
            if ((AdsHelper.rewarded_type.contains(ADMOB) && rewardedAd != null) ||
                    (AdsHelper.rewarded_type.contains(FACEBOOK) && fRewarded != null)){
                progressDialog.show();
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(()-> context.runOnUiThread(() -> {
                        progressDialog.dismiss();

                        if (AdsHelper.rewarded_type.contains(ADMOB)) {
                            Admob.showRewarded(context, adCall);
                        } else if (AdsHelper.rewarded_type.contains(FACEBOOK)) {
                            Facebook.showRew(context, adCall);
                        }
                    }), 500);
                } catch (Exception e) {
                    progressDialog.dismiss();
                    if (AdsHelper.rewarded_type.contains(ADMOB)) {
                        Admob.showRewarded(context, adCall);
                    } else if (AdsHelper.rewarded_type.contains(FACEBOOK)) {
                        Facebook.showRew(context, adCall);
                    }
                }
            }else {
                adCall.next();
            }

        } else {
            if ((AdsHelper.rewarded_type.contains(ADMOB) && rewardedAd != null) ||
                    (AdsHelper.rewarded_type.contains(FACEBOOK) && fRewarded != null)) {
                progressDialog.show();
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(()-> context.runOnUiThread(() -> {
                        progressDialog.dismiss();
                        if (AdsHelper.rewarded_type.contains(ADMOB)) {
                            Admob.showRewarded(context, adCall);

                        } else if (AdsHelper.rewarded_type.contains(FACEBOOK)) {
                            Facebook.showRew(context, adCall);
                        }
                    }), 500);
                } catch (Exception e) {
                    progressDialog.dismiss();
                    if (AdsHelper.rewarded_type.contains(ADMOB)) {
                        Admob.showRewarded(context, adCall);
                    } else if (AdsHelper.rewarded_type.contains(FACEBOOK)) {
                        Facebook.showRew(context, adCall);
                    }
                }
            }else {
                Toast.makeText(context, "Try After some time", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fills one native ad slot. frameLayout holds an AdMob view, nativeAdLayout holds a Facebook
     * view, placeholder shows while loading, and container is the whole block that gets hidden
     * when ads are off or no native network is set.
     */
    public static void loadNativeAd(RelativeLayout container, FrameLayout frameLayout,
                                    NativeAdLayout nativeAdLayout, RelativeLayout placeholder, Activity context){

        if (AdsHelper.isDisableAds(context)){
            container.setVisibility(View.GONE);

        } else {

            // Nothing loads when the AdMob frame is already visible, the placeholder is already
            // gone, or the Facebook layout is visible, so calling this again on a filled slot
            // keeps the ad it has.
            if (!(frameLayout.getVisibility()==View.VISIBLE)) {

                if (!(placeholder.getVisibility()==View.GONE)) {
                    if (nativeAdLayout.getVisibility()==View.VISIBLE){

                    }else {

                    // Resets to the loading state, where only the placeholder shows until an ad
                    // arrives.
                    frameLayout.setVisibility(View.GONE);
                    placeholder.setVisibility(View.VISIBLE);
                    nativeAdLayout.setVisibility(View.GONE);
                    if (AdsHelper.native_type.contains(ADMOB)) {

                        // build() runs twice on the same builder. The forNativeAd callback stays
                        // registered for the second build, so the loader that actually requests
                        // the ad both inflates the view and swaps the placeholder for the frame in
                        // onAdLoaded.
                        AdLoader.Builder builder = new AdLoader.Builder(context, AdsHelper.admob_native);
                        AdLoader adLoader = builder.forNativeAd(nativeAd -> {
                            // Inflated with no parent, so that frameLayout can take the view as
                            // its only child after removeAllViews.
                            NativeAdView adView = (NativeAdView) context.getLayoutInflater()
                                    .inflate(R.layout.native_ads_item_admob, null);
                            Admob.setAdmobNative(nativeAd, adView);

                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        }).build();
                        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
                        adLoader = builder.withNativeAdOptions(nativeAdOptions).withAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                frameLayout.setVisibility(View.VISIBLE);
                                placeholder.setVisibility(View.GONE);
                            }
                        }).build();
                        adLoader.loadAd(new AdRequest.Builder().build());
                    }

                    else if (AdsHelper.native_type.contains(FACEBOOK)) {
                        // The Facebook layout is shown right away and the placeholder stays
                        // visible; Facebook.inflateAd fills the layout once the load finishes.
                        nativeAdLayout.setVisibility(View.VISIBLE);
                        AudienceNetworkAds.initialize(context);
                        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, AdsHelper.facebook_native);
                        NativeAdListener listener = new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }

                            // Errors are ignored, so on a failed load the placeholder stays and
                            // nothing retries.
                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Callbacks for any ad object other than the one created here are
                                // ignored.
                                if (nativeAd != ad) {
                                    return;
                                }
                                Facebook.inflateAd(nativeAd, nativeAdLayout, context);
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        };
                        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
                    } else {
                        // native_type names neither network, so the whole container is hidden.
                        container.setVisibility(View.GONE);
                    }
                    }
                }
            }

        }
    }
}
