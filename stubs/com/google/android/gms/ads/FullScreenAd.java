/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. */
package com.google.android.gms.ads;

/** A full-screen ad: shown once, it reports that it showed and then that it was dismissed. */
public abstract class FullScreenAd {

    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports after the show call returns, so that a callback set after show still hears it. */
    protected void present(Runnable whileShown) {
        boolean again = shown;
        shown = true;
        StubNetwork.post(() -> {
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            whileShown.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
