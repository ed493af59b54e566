// Stand-in for the Google Mobile Ads ad request: it carries nothing, as no ad server is asked.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The load error code for a request that can't be served, such as one without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
