// Compile-time declaration of an AppLovin SDK type that the leftover DispatchRunnable names; nothing in the app uses it.
package com.applovin.adview;

import com.applovin.impl.p2;

public class AppLovinFullscreenActivity {
    public static void e(AppLovinFullscreenActivity activity, Long presentationToken) {
    }

    public static void f(AppLovinFullscreenActivity activity, p2 adView) {
    }
}
