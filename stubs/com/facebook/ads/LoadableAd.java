/* Stand-in for Facebook Audience Network, an ad service that is not rebuilt here. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An ad that takes its listener at load time. The network answers on the main looper after the
 * call returns: an empty placement id fails with onError, any other loads.
 */
public abstract class LoadableAd<L extends AdListener> implements Ad {

    protected final String placementId;
    protected L listener;
    private boolean loaded;

    protected LoadableAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError(1001, "No placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    /** A loaded ad can be shown once: it then reports on the main looper; else this returns false. */
    protected boolean show(Runnable reports) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(reports);
        return true;
    }

    public static class LoadAdConfig<L> {

        private L listener;

        public LoadAdConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return this;
        }
    }
}
