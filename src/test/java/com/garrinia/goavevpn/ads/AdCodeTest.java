/*
 * Robolectric tests of AdCode's routing between AdMob and Audience Network, run against the ad
 * stubs. Each test picks a network through AdsHelper's type fields and drives the ads by running
 * the main looper, where the stubs deliver their answers. AdCall counters record whether AdCode
 * continued (next) or gave up (failed). Because AdsHelper and AdCode keep their state in statics,
 * setUp resets them before every test.
 */
package com.garrinia.goavevpn.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.garrinia.goavevpn.R;
import com.garrinia.goavevpn.activity.About_Us;
import com.garrinia.goavevpn.pro.ProConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class AdCodeTest {

    /**
     * A host activity only; the ads need an Activity and its layout inflater, not anything
     * particular to this screen.
     */
    private About_Us activity;
    private int next, failed;
    /**
     * Each callback only counts, so a test can check how many times each path ran, not just
     * whether it ran.
     */
    private final AdCall call = new AdCall() {
        @Override public void next() { next++; }
        @Override public void failed() { failed++; }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(About_Us.class).setup().get();
        // Ads are on by default; the first test turns them off itself.
        AdsHelper.isAds = true;
        AdsHelper.admob_banner = AdsHelper.admob_interstitial = AdsHelper.admob_rewarded = AdsHelper.admob_native = "ca-app-pub-test";
        // Non-empty ids make the stub loads succeed, since an empty placement or unit id makes
        // them fail.
        AdsHelper.facebook_banner = AdsHelper.facebook_interstitial = AdsHelper.facebook_rewarded = AdsHelper.facebook_native = "fb-test";
        // The static slots would otherwise carry an ad loaded in one test into the next.
        AdCode.mInterstitialAd = null;
        AdCode.rewardedAd = null;
        AdCode.fInterstitial = null;
        AdCode.fRewarded = null;
    }

    /**
     * Runs main-looper tasks due within 500 ms; the stubs answer loads and shows only there, so
     * nothing loads or closes until this is called.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void setType(String type) {
        // All four kinds are switched together, so one call points every ad at a single network.
        AdsHelper.banner_type = AdsHelper.interstitial_type = AdsHelper.rewarded_type = AdsHelper.native_type = type;
    }

    private Supplier<Object> interstitialSlot(String type) {
        // A supplier reads the static slot when get() is called, so it sees later loads and
        // reloads rather than a snapshot.
        return type.equals(AdCode.ADMOB) ? () -> AdCode.mInterstitialAd : () -> AdCode.fInterstitial;
    }

    @Test
    public void adsAreOffForPremiumOrWhenIsAdsIsFalse() {
        setType(AdCode.ADMOB);
        // First pass: ads are on but the user is premium. Second pass: no premium flag, but isAds
        // is false. Both must turn every ad off.
        activity.getSharedPreferences(ProConfig.PREFS, 0).edit().putBoolean(ProConfig.PREMIUM, true).commit();
        for (boolean premium : new boolean[]{true, false}) {
            if (!premium) {
                activity.getSharedPreferences(ProConfig.PREFS, 0).edit().clear().commit();
                AdsHelper.isAds = false;
            }
            LinearLayout slot = new LinearLayout(activity);
            AdCode.setBanner(slot, activity);
            // A banner that is off hides its container rather than leaving an empty gap.
            assertEquals(View.GONE, slot.getVisibility());
            next = 0;
            AdCode.loadInt(activity);
            AdCode.showInt(activity, call);
            // With ads off, a show continues the caller at once, in the same call, with no looper
            // run.
            assertEquals(1, next);
            AdCode.showRew(activity, call, false);
            // Even with the flag that asks to wait, a rewarded show with ads off calls next(), so
            // the counter goes from 1 to 2.
            assertEquals(2, next);
            idle();
            assertNull(AdCode.mInterstitialAd);
            // No "Showing Ad" dialog may appear when ads are off.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void bannerGoesToTheNamedNetwork() {
        setType(AdCode.ADMOB);
        LinearLayout slot = new LinearLayout(activity);
        AdCode.setBanner(slot, activity);
        AdView adView = (AdView) slot.getChildAt(0);
        assertEquals(AdsHelper.admob_banner, adView.getAdUnitId());
        // The banner width must come from Admob.getAdSize, the same size AdCode used.
        assertEquals(Admob.getAdSize(activity).getWidth(), adView.getAdSize().getWidth());
        boolean[] loaded = {false};
        // The listener is replaced after loadAd and still hears the result, because the stub reads
        // its listener field only when the posted answer runs.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded[0] = true;
            }
        });
        idle();
        assertTrue(loaded[0]);

        setType(AdCode.FACEBOOK);
        slot = new LinearLayout(activity);
        AdCode.setBanner(slot, activity);
        com.facebook.ads.AdView fbView = (com.facebook.ads.AdView) slot.getChildAt(0);
        assertEquals(AdsHelper.facebook_banner, fbView.getPlacementId());
        idle();
        assertTrue(fbView.isAdLoaded());

        // A type that names neither network must hide the banner slot.
        setType("none");
        slot = new LinearLayout(activity);
        AdCode.setBanner(slot, activity);
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void interstitialShowsOnceThenPreloads() {
        for (String type : new String[]{AdCode.ADMOB, AdCode.FACEBOOK}) {
            setType(type);
            Supplier<Object> slot = interstitialSlot(type);
            next = 0;
            AdCode.loadInt(activity);
            idle();
            Object loaded = slot.get();
            // The message names the network, so a failure shows which pass broke.
            assertNotNull(type, loaded);

            AdCode.showInt(activity, call);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // A show first puts up a dialog with this title and continues the caller only later,
            // so next is still 0 here.
            assertEquals("Showing Ad....", shadowOf(dialog).getTitle().toString());
            assertTrue(dialog.isShowing());
            assertEquals(0, next);
            idle();
            // The first idle round closes the dialog; the second lets the dismiss report and the
            // reload it starts run.
            assertTrue(!dialog.isShowing());
            idle();
            assertEquals(type, 1, next);
            assertNotNull(slot.get());
            // A different ad object in the slot proves the close started a fresh load instead of
            // keeping the spent ad.
            assertNotEquals(loaded, slot.get());
        }
    }

    @Test
    public void interstitialThatFailsToLoadGoesOnAtOnce() {
        // Empty ids make both stubs fail the load, so the slot stays null.
        AdsHelper.admob_interstitial = AdsHelper.facebook_interstitial = "";
        for (String type : new String[]{AdCode.ADMOB, AdCode.FACEBOOK}) {
            setType(type);
            next = 0;
            AdCode.loadInt(activity);
            idle();
            assertNull(type, interstitialSlot(type).get());
            AdCode.showInt(activity, call);
            // With no ad, the show continues the caller at once, without a dialog or a looper run.
            assertEquals(type, 1, next);
        }
    }

    @Test
    public void rewardedClosesWithNextAndFailsWhenShownAgain() {
        for (String type : new String[]{AdCode.ADMOB, AdCode.FACEBOOK}) {
            setType(type);
            next = failed = 0;
            AdCode.loadRew(activity);
            idle();
            // The loaded ad is kept so it can be put back after the close clears the slot.
            Object shown = type.equals(AdCode.ADMOB) ? AdCode.rewardedAd : AdCode.fRewarded;
            AdCode.showRew(activity, call, false);
            idle();
            idle();
            // Two idle rounds run the show, its close, and the tasks those callbacks post; the
            // close reports next exactly once.
            assertEquals(type, 1, next);

            if (type.equals(AdCode.ADMOB)) {
                AdCode.rewardedAd = (com.google.android.gms.ads.rewarded.RewardedAd) shown;
            } else {
                AdCode.fRewarded = (com.facebook.ads.RewardedVideoAd) shown;
            }
            // Showing the spent ad again must end in failed(): the AdMob stub reports a failed
            // show on a second present, and the Audience Network stub's show() returns false once
            // the ad is used.
            AdCode.showRew(activity, call, true);
            idle();
            idle();
            assertEquals(type, 1, failed);
            // next stays at 1, so a failed show does not also continue the caller.
            assertEquals(type, 1, next);
        }
    }

    @Test
    public void rewardedWithNothingLoadedSkipsOrAsksToWait() {
        setType(AdCode.ADMOB);
        // With nothing loaded, true makes AdCode go on with next(), while false (next line) shows
        // a toast and continues neither way.
        AdCode.showRew(activity, call, true);
        assertEquals(1, next);
        AdCode.showRew(activity, call, false);
        assertEquals("Try After some time", ShadowToast.getTextOfLatestToast());
        assertEquals(1, next);
        assertEquals(0, failed);
    }

    @Test
    public void nativeAdFillsTheNamedNetworksView() {
        for (String type : new String[]{AdCode.ADMOB, AdCode.FACEBOOK, "none"}) {
            setType(type);
            RelativeLayout container = new RelativeLayout(activity);
            FrameLayout frame = new FrameLayout(activity);
            NativeAdLayout fbLayout = new NativeAdLayout(activity, null);
            RelativeLayout placeholder = new RelativeLayout(activity);
            // Both ad views start hidden, so a visible one proves that AdCode turned it on after
            // the load.
            frame.setVisibility(View.GONE);
            fbLayout.setVisibility(View.GONE);
            AdCode.loadNativeAd(container, frame, fbLayout, placeholder, activity);
            idle();
            if (type.equals(AdCode.ADMOB)) {
                assertEquals(View.VISIBLE, frame.getVisibility());
                assertEquals(View.GONE, placeholder.getVisibility());
                NativeAdView adView = (NativeAdView) frame.getChildAt(0);
                // The headline view must show the loaded ad's own headline, which proves
                // setAdmobNative filled the inflated view.
                assertEquals(adView.getNativeAd().getHeadline(),
                        ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
            } else if (type.equals(AdCode.FACEBOOK)) {
                assertEquals(View.VISIBLE, fbLayout.getVisibility());
                TextView title = fbLayout.findViewById(R.id.native_ad_title);
                // A non-empty title proves inflateAd ran on the loaded ad.
                assertTrue(title.getText().length() > 0);
            } else {
                // A type that names neither network hides the whole container.
                assertEquals(View.GONE, container.getVisibility());
            }
        }
    }

    /** A native ad with a headline and media; with full, every other asset too, else a blank advertiser. */
    private static NativeAd nativeAd(boolean full) {
        return new NativeAd() {
            @Override public String getHeadline() { return "Headline"; }
            @Override public String getBody() { return full ? "Body" : null; }
            @Override public String getCallToAction() { return full ? "Install" : null; }
            @Override public String getPrice() { return full ? "Free" : null; }
            @Override public String getStore() { return full ? "Store" : null; }
            @Override public Double getStarRating() { return full ? 4.0 : null; }
            // Two spaces rather than null check that a blank advertiser is hidden like a missing
            // one.
            @Override public String getAdvertiser() { return full ? "Advertiser" : "  "; }
            @Override public MediaContent getMediaContent() { return new MediaContent() { }; }
            @Override public Image getIcon() {
                return !full ? null : new Image() {
                    @Override public Drawable getDrawable() { return new ColorDrawable(0xFF00FF00); }
                };
            }
        };
    }

    @Test
    public void admobNativeHidesMissingAndBlankAssets() {
        // One view is reused for both passes, so the full pass checks that assets hidden by the
        // partial pass are made visible again.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ads_item_admob, null);
        for (boolean full : new boolean[]{false, true}) {
            Admob.setAdmobNative(nativeAd(full), adView);
            for (View view : new View[]{adView.getBodyView(), adView.getCallToActionView(), adView.getIconView(),
                    adView.getPriceView(), adView.getStoreView(), adView.getStarRatingView(), adView.getAdvertiserView()}) {
                assertEquals(full ? View.VISIBLE : View.GONE, view.getVisibility());
            }
        }
        // The advertiser text left after the full pass is the full ad's value.
        assertEquals("Advertiser", ((TextView) adView.getAdvertiserView()).getText().toString());
    }
}
