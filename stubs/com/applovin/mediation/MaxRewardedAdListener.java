// Compile-time declaration of an AppLovin SDK type that the leftover EventRunnable names; nothing in the app uses it.
package com.applovin.mediation;

public interface MaxRewardedAdListener {
}
