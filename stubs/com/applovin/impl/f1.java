// Compile-time declaration of an AppLovin SDK type that the leftover MultiArgDispatchRunnable names; nothing in the app uses it.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class f1 {
    public static void a(f1 listener, View overlay, FrameLayout layout, ViewTreeObserver observer, Object event) {
    }
}
