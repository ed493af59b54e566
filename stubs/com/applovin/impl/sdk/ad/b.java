// Compile-time declaration of an AppLovin SDK type that the leftover DispatchRunnable names; nothing in the app uses it.
package com.applovin.impl.sdk.ad;

public class b {
}
