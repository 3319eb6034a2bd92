/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here. */
package com.google.android.gms.ads;

/** The media (image or video) of a native ad. */
public interface MediaContent {
}
