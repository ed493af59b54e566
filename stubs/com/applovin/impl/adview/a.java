// Compile-time declaration of an AppLovin SDK type that the leftover DispatchRunnable names; nothing in the app uses it.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

public class a {
    public static void a(a view, MotionEvent event) {
    }

    public static void s(a view, WebView webView) {
    }
}
