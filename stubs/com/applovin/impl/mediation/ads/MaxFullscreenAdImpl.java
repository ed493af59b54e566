// Compile-time declaration of an AppLovin SDK type that the leftover DispatchRunnable names; nothing in the app uses it.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.e3;
import com.applovin.mediation.MaxAd;

public class MaxFullscreenAdImpl {
    public static void o(MaxFullscreenAdImpl ad, Long presentationToken) {
    }

    public static class b {
        public static void c(b listener, MaxAd ad) {
        }

        public static void a(b listener, e3 error) {
        }
    }
}
