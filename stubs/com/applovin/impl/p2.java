// Compile-time declaration of an AppLovin SDK type that the leftover MultiArgDispatchRunnable and DispatchRunnable name; nothing in the app uses it.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAd;

public class p2 {
    public static void a(p2 presenter, Object holder, AppLovinAd ad, ViewGroup container, Activity activity) {
    }
}
