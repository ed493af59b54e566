/*
 * Tracks the foreground activity from lifecycle callbacks. Resume sets
 * WahGamesApp.currentActivity, and pause or destroy clear it only when it still refers to that
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.studio.wahgames.WahGamesApp;

/**
 * Keeps WahGamesApp.currentActivity on the resumed activity, and clears it when that one pauses
 * or is destroyed.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        WahGamesApp.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        clear(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        clear(activity);
    }

    private static void clear(Activity activity) {
        // Identity check: if A pauses and B resumes, a later destroy of A leaves B in place.
        if (WahGamesApp.currentActivity == activity) {
            WahGamesApp.currentActivity = null;
        }
    }
}
