// Compile-time declaration of an AppLovin SDK type that the leftover EventRunnable names; nothing in the app uses it.
package com.applovin.impl.sdk;

import java.util.Map;

public class EventServiceImpl {
    public static void a(EventServiceImpl service, String successType, Map properties, boolean credit) {
    }
}
