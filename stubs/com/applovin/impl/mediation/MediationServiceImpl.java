// Compile-time declaration of an AppLovin SDK type that the leftover MultiArgDispatchRunnable and DispatchRunnable name; nothing in the app uses it.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.e3;
import com.applovin.mediation.MaxAd;

import java.util.Map;

public class MediationServiceImpl {
    public static void h(MediationServiceImpl service, e3 adWrapper, Map serverParams, Map phaseStats, Activity activity) {
    }

    public static class b {
        public static void a(b listener, MaxAd ad) {
        }
    }
}
