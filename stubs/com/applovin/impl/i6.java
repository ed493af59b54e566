// Compile-time declaration of an AppLovin SDK type that the leftover MultiArgDispatchRunnable names; nothing in the app uses it.
package com.applovin.impl;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

public class i6 {
    public static void f(i6 listener, String mode, a3 style, Activity activity, MaxAdFormat format) {
    }
}
