/* Stand-in for Facebook Audience Network, an ad service that is not rebuilt here. */
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorCode + ": " + errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
