// Compile-time declaration of an AppLovin SDK type that the leftover MultiArgDispatchRunnable and DispatchRunnable name; nothing in the app uses it.
package com.applovin.impl;

public class e3 {
}
