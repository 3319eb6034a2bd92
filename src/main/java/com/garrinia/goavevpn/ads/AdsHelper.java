/*
 * Holds the ad unit ids, the per-format network choice strings and the global ads switch; all are
 * static and stay empty or false until assigned elsewhere.
 */
package com.garrinia.goavevpn.ads;

import android.content.Context;

import com.garrinia.goavevpn.pro.ProConfig;

public class AdsHelper {

    public static String admob_id = "",admob_banner = "",admob_interstitial = "",admob_native = "",admob_rewarded = "" ;
    public static String facebook_id = "",facebook_banner= "",facebook_interstitial = "",facebook_native = "",facebook_rewarded = "";
    public static String banner_type = "",interstitial_type = "",native_type = "",rewarded_type = "";
    public static boolean isAds;

    /**
     * Premium users always count as ads disabled. For everyone else, ads run only when isAds is
     * true, and its default of false keeps them off.
     */
    public static boolean isDisableAds(Context context){

        if (ProConfig.isPremium(context)){
            return true;
        }
       return !isAds;

    }

}
