/* Stand-in for Facebook Audience Network, an ad service that is not rebuilt here. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
