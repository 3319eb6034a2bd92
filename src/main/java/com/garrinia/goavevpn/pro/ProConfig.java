package com.garrinia.goavevpn.pro;

import android.content.Context;

/**
 * The app's purchase check. The premium state lives in the app's SharedPreferences; the purchase
 * flow that stores it is not part of this code, so nothing stored means not premium.
 */
public class ProConfig {

    public static final String PREFS = "pro", PREMIUM = "premium";

    public static boolean isPremium(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(PREMIUM, false);
    }
}
