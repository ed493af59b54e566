// Stand-in for the Google Mobile Ads load error.
package com.google.android.gms.ads;

public final class LoadAdError {
    /**
     * The SDK gives these through getters instead.
     */
    public final int code;
    public final String message;
    public final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
