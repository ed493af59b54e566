/*
 * Sets up process-wide services when the app process starts: Firebase analytics and a notification
 * channel, a messaging token request, a single ad manager registration, and an activity tracker.
 */
package com.studio.wahgames;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.ActivityTracker;
import unnamed.AdManager;
import unnamed.Analytics;
import unnamed.DispatchRunnable;
import unnamed.StorageHolder;

public class WahGamesApp extends Application {
    public static Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        Analytics.analytics = FirebaseAnalytics.getInstance(this);
        Analytics.createNotificationChannel(this);

        // The default app normally comes from FirebaseInitProvider; this is a no-op when it did.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        // The token task runs on the messaging executor.
        Task<String> tokenTask = firebaseMessaging.getToken();
        // The listener runs only when a token arrives; no failure listener is attached.
        tokenTask.addOnSuccessListener(new StorageHolder(5, this));

        AdManager adManager = AdManager.instance;
        // The flag on the shared AdManager makes its lifecycle registration and background thread
        // happen at most once for that instance.
        if (!adManager.initialized) {
            adManager.initialized = true;
            registerActivityLifecycleCallbacks(adManager);
            new Thread(new DispatchRunnable(adManager, 0, this)).start();
        }
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
