// Compile-time declaration of an AppLovin SDK type that the leftover EventRunnable names; nothing in the app uses it.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class v2 {
    public static void o(boolean flag, MaxRewardedAdListener listener, MaxAd ad, MaxReward reward) {
    }

    public static void N(boolean flag, MaxNativeAdListener listener, MaxNativeAdView view, MaxAd ad) {
    }

    public static void f(boolean flag, MaxAdListener listener, String adUnitId, MaxError error) {
    }

    public static void K(boolean flag, MaxAdExpirationListener listener, MaxAd expiredAd, MaxAd newAd) {
    }

    public static void g(boolean flag, MaxAdListener listener, MaxAd ad, MaxError error) {
    }

    public static void B(boolean flag, MaxNativeAdListener listener, String adUnitId, MaxError error) {
    }
}
