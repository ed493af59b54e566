// Compile-time declaration of an AppLovin SDK type that the leftover DispatchRunnable names; nothing in the app uses it.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.ad.b;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdServiceImpl {
    public static void e(AppLovinAdLoadListener listener, b ad) {
    }
}
