/*
 * Builds each listed activity in Robolectric with a game_id extra of 101, against the shared test
 * backend, and checks that none of them is destroyed once the main looper has run what the
 * backend's answers posted.
 */
package com.studio.wahgames;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest {
    @BeforeClass
    public static void backend() {
        // Gets the shared TestBackend once, before the first activity is built.
        TestBackend.get();
    }

    @Test
    public void everyActivityOfTheManifestStartsAndSettlesWithoutThrowing() throws Exception {
        List<Class<? extends Activity>> activities = Arrays.asList(SplashActivity.class, MainActivity.class,
                DetailsActivity.class, DownloadsActivity.class, FavoritesActivity.class, NotificationsActivity.class,
                PremiumActivity.class, SettingsActivity.class, StorageActivity.class, AboutActivity.class);
        for (Class<? extends Activity> type : activities) {
            // Every activity gets the same game_id of 101, so the details screen has a game to
            // load.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("game_id", 101);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Backend answers arrive on the main looper: give them time, then run what they posted.
            for (int i = 0; i < 10; i++) {
                // There are ten rounds of a 30 ms real sleep and 300 ms of looper time. The sleep
                // lets the backend's threads answer, and the idle runs what they posted, about 3 s
                // of looper time in all.
                Thread.sleep(30L);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            // The class name labels the failure, so the screen that finished or crashed during
            // setup is named.
            assertFalse(type.getSimpleName(), activity.isDestroyed());
        }
    }
}
