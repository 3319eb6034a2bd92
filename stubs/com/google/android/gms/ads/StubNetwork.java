/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** The network's answers: posted on the main looper, after the call that asked returns. */
public final class StubNetwork {

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** An empty ad unit id fails to load; any other loads. */
    public static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(3, "No ad unit id"));
            } else {
                loaded.run();
            }
        });
    }
}
