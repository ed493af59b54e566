// Compile-time declaration of an AppLovin SDK type that the leftover MultiArgDispatchRunnable names; nothing in the app uses it.
package com.applovin.mediation;

public class MaxAdFormat {
}
