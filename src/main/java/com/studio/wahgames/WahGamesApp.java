package com.studio.wahgames;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.ActivityTracker;
import unnamed.AdManager;
import unnamed.AppHelper;
import unnamed.DispatchRunnable;
import unnamed.StorageHolder;
import unnamed.w20;

/**
 * Process-wide setup: analytics, the notification channel, the messaging task and one-time ad
 * setup.
 */
public class WahGamesApp extends Application {
    public static Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppHelper.analytics = FirebaseAnalytics.getInstance(this);
        AppHelper.createNotificationChannel(this);

        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(w20.b());
        }
        // The task runs on the messaging executor and completes the source
        TaskCompletionSource taskSource = new TaskCompletionSource<>();
        firebaseMessaging.f.execute(new DispatchRunnable(firebaseMessaging, 16, taskSource));
        // This listener runs only if the task completes successfully.
        taskSource.getTask().addOnSuccessListener(new StorageHolder(5, this));

        AdManager adManager = AdManager.instance;
        // The flag makes the ad manager's lifecycle registration and its background setup thread
        // happen once only, even if onCreate runs again.
        if (!adManager.initialized) {
            adManager.initialized = true;
            registerActivityLifecycleCallbacks(adManager);
            new Thread(new DispatchRunnable(adManager, 0, this)).start();
        }
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
