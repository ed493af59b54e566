// Stand-in for the Google Mobile Ads native ad: it has no creative to show.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    /** The stand-in holds no creative or tracking, so there is nothing to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
