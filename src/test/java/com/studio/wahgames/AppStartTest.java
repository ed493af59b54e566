/*
 * Checks start-up at the application level: the notification channel and the ad config that exist
 * once the app has started, the tracking of the current activity across resume and pause, device
 * registration when a new messaging token arrives, and the splash screen's hand-off to the main
 * screen at three seconds.
 */
package com.studio.wahgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.studio.wahgames.firebase.WahFirebaseMessagingService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void applicationStartCreatesTheChannelFetchesTheAdConfigAndTracksTheResumedActivity() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The test creates no channel itself, so the channel must come from the application's
        // start.
        assertNotNull(manager.getNotificationChannel("wahgames_general"));
        assertTrue(AdManager.instance.initialized);
        // The ad config comes from the backend asynchronously, so the test waits for it before
        // reading interstitialClickCount, which the backend serves as 3.
        TestBackend.waitFor(() -> AdManager.instance.config != null);
        assertEquals(3, AdManager.instance.getConfig().interstitialClickCount);

        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        // After setup, the resumed About screen is the tracked activity, and pausing it sets the
        // field back to null.
        assertSame(about.get(), WahGamesApp.currentActivity);
        about.pause();
        assertNull(WahGamesApp.currentActivity);
    }

    @Test
    public void aNewTokenRegistersTheDevice() {
        WahFirebaseMessagingService service = Robolectric.setupService(WahFirebaseMessagingService.class);
        // Earlier tests may already have registered devices, so the test counts those posts and
        // waits only for the one this token causes.
        int before = TestBackend.get().posts("devices/register/").size();
        service.onNewToken("token-1");
        TestBackend.waitFor(() -> TestBackend.get().posts("devices/register/").size() > before);
        List<JsonObject> posts = TestBackend.get().posts("devices/register/");
        // The newest post must carry the token as fcm_token next to a device_id.
        JsonObject body = posts.get(posts.size() - 1);
        assertEquals("token-1", body.get("fcm_token").getAsString());
        assertTrue(body.has("device_id"));
    }

    @Test
    public void theSplashOpensTheMainScreenAfterThreeSecondsAndNotBefore() {
        // Robolectric's clock also moves while the splash animation runs: times count from the start.
        long start = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Setup has already used up some clock time, so the test idles only to 2900 ms after the
        // start, where nothing may have started yet. The next 200 ms then passes the 3000 ms mark.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2900 - SystemClock.uptimeMillis()));
        assertNull(Shadows.shadowOf(splash.get()).getNextStartedActivity());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
