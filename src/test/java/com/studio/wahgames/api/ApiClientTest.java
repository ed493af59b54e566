/*
 * Drives the app's network layer against the shared test backend and checks what reaches it.
 * Analytics events go both to Firebase, under a cleaned name, and to the backend, with the raw
 * name and device fields. Notification targets open screens or links, every ApiService method
 * reaches its exact path and query, and postJson maps each kind of answer onto its callback on the
 * main thread. Posts run off the main thread, so each test waits on the backend's record or on its
 * callbacks before asserting.
 */
package com.studio.wahgames.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.PremiumActivity;
import com.studio.wahgames.TestBackend;
import com.studio.wahgames.models.ApiStatusResponse;
import com.studio.wahgames.models.AppSettings;
import com.studio.wahgames.models.Game;
import com.studio.wahgames.models.GameListItem;
import com.studio.wahgames.models.NotificationListResponse;
import com.studio.wahgames.models.PaginatedResponse;
import com.studio.wahgames.models.SubscriptionPlansResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import unnamed.Analytics;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @BeforeClass
    public static void backend() {
        // TestBackend.get() starts the backend once and sets the wahgames.baseUrl property, so it
        // has to run before any request reads the base URL.
        TestBackend.get();
    }

    @Test
    public void anEventPostsItsPayloadAndLogsItsNameAsFirebaseTakesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String deviceId = Analytics.getDeviceId(app);
        // The device id must be stable, since later checks match it against the posted bodies.
        assertEquals(deviceId, Analytics.getDeviceId(app));
        int before = TestBackend.get().posts("analytics/event/").size();
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_id", 101);
        params.put("title", "Star Racer");
        Analytics.logEvent(app, "Game Open!", params);
        Analytics.logEvent(app, "Downloaded the whole game archive from the server", null);
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(app).events;
        FirebaseAnalytics.Event event = events.get(events.size() - 2);
        // The Firebase name is lowercased with non-alphanumerics turned to underscores: "Game
        // Open!" becomes "game_open_".
        assertEquals("game_open_", event.name);
        // The integer 101 is read back as a double, so the params bundle holds numbers as doubles.
        assertEquals(101.0, event.params.getDouble("game_id"), 0.0);
        assertEquals("Star Racer", event.params.getString("title"));
        // A null params map is allowed, and the long name is cut to its first 40 characters.
        assertEquals("downloaded_the_whole_game_archive_from_t", events.get(events.size() - 1).name);

        // Posting is asynchronous, so the test waits until both new events are recorded after the
        // count taken before logging.
        TestBackend.waitFor(() -> TestBackend.get().posts("analytics/event/").size() >= before + 2);
        JsonObject post = null;
        for (JsonObject body : TestBackend.get().posts("analytics/event/")) {
            // The backend keeps the raw event name, not the Firebase one; the last matching body
            // wins, so earlier runs' records don't matter.
            post = "Game Open!".equals(body.get("event_name").getAsString()) ? body : post;
        }
        assertEquals(deviceId, post.get("device_id").getAsString());
        assertEquals("android", post.get("platform").getAsString());
        assertEquals("1.0", post.get("app_version").getAsString());
        assertEquals(101, post.getAsJsonObject("params").get("game_id").getAsInt());

        // A click without a campaign posts nothing; one with a campaign (none of the seed's: no state left) posts it.
        int clicks = TestBackend.get().posts("notifications/click/").size();
        Analytics.trackNotificationClick(app, 0);
        Analytics.trackNotificationClick(app, 99);
        TestBackend.waitFor(() -> TestBackend.get().posts("notifications/click/").size() > clicks);
        // Index clicks is the first new record, so campaign 99 being there shows campaign 0 posted
        // nothing ahead of it.
        JsonObject click = TestBackend.get().posts("notifications/click/").get(clicks);
        assertEquals(99, click.get("campaign_id").getAsInt());
        assertEquals(deviceId, click.get("device_id").getAsString());
        // These posts have no callback: an answer dispatched anyway would throw here.
        Thread.sleep(300L);
        ShadowLooper.idleMainLooper();
        // After the pause and a looper idle, the count is still exactly one more, so no extra post
        // was made.
        assertEquals(clicks + 1, TestBackend.get().posts("notifications/click/").size());
    }

    @Test
    public void aTargetOpensPremiumTheGameOrTheLink() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // A premium target with mixed case and a trailing space still opens PremiumActivity.
        Analytics.openTarget(app, "url", "WahGames://Premium ", 5);
        assertEquals(PremiumActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // For a game target the link is ignored and the id travels as the game_id extra.
        Analytics.openTarget(app, "game", "", 203);
        Intent game = shadow.getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(203, game.getIntExtra("game_id", 0));
        Analytics.openTarget(app, "url", "https://t.me/example_channel", 0);
        Intent link = shadow.getNextStartedActivity();
        assertEquals("https://t.me/example_channel", link.getDataString());
        // The link is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Analytics.openTarget(app, "url", "", 0);
        // An empty link starts nothing.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void everyServiceMethodReachesItsPathWithItsParametersAndParsesItsModel() throws Exception {
        ApiService api = ApiClient.get();
        // A fresh device id per run keeps counts and premium state left by other tests or runs out
        // of this one.
        String device = "api-test-" + System.nanoTime();
        assertEquals("https://t.me/example_support", call(api.getAppSettings(), "app/settings/").telegramSupportUrl);
        // The JSON key quick_support_url maps onto the same field as the settings endpoint's own
        // key.
        AppSettings alternate = ApiClient.getGson().fromJson("{\"quick_support_url\":\"https://t.me/help\"}", AppSettings.class);
        assertEquals("https://t.me/help", alternate.telegramSupportUrl);
        assertEquals("Welcome", call(api.getCustomDialog(), "custom-dialog/latest/").title);
        assertEquals(7, call(api.getLatestPopup(device), "popups/latest/?device_id=" + device).id);
        assertEquals(3, call(api.getAdConfig(), "ads/config/").interstitialClickCount);
        assertEquals("psp-font.pgf", call(api.getEmulators(), "emulators/").results.get(0).additionalFiles.get(0).fileName);
        assertEquals("Privacy Policy", call(api.getLegalPage("privacy_policy"), "legal-pages/privacy_policy/").title);

        PaginatedResponse<GameListItem> first = call(api.getGames(1, 1), "games/?emulator=1&page=1");
        assertEquals(5, first.count);
        // The next link is absolute and is followed as given; the second page's first title
        // differs from the first page's.
        assertEquals("Neon Drift", api.getGamesByUrl(first.next).execute().body().results.get(0).title);
        // The null argument is left out of the query, as the expected path shows.
        GameListItem found = call(api.searchGames("knights", null, 1), "games/?search=knights&page=1").results.get(0);
        assertTrue(found.premium);
        Game game = call(api.getGame(found.id), "games/102/");
        assertEquals("PSP", game.emulator.name);
        assertEquals(3, game.images.size());
        assertEquals(4, game.relatedGames.size());
        assertTrue(game.downloadUrl.endsWith("/files/moon-knights.7z"));

        Map<String, Object> body = Map.of("device_id", device, "campaign_id", 1, "product_id", "premium_yearly",
                "event_name", "api_test", "params", Map.of());
        assertEquals(3, call(api.getNotificationCount(device), "notifications/count/?device_id=" + device).unreadCount);
        assertTrue(call(api.trackNotificationClick(body), "notifications/click/").success);
        NotificationListResponse list = call(api.getNotifications(device), "notifications/list/?device_id=" + device);
        // After the click on campaign 1, the list shows one unread fewer than the count of 3 and
        // its first item clicked.
        assertEquals(2, list.unreadCount);
        assertTrue(list.results.get(0).clicked);
        // Before the purchase is saved the device isn't premium; afterwards the plans report the
        // body's product_id as active.
        assertFalse(call(api.getSubscriptionPlans(device), "subscriptions/plans/?device_id=" + device).premium);
        call(api.saveSubscriptionPurchase(body), "subscriptions/purchase/");
        SubscriptionPlansResponse plans = call(api.getSubscriptionPlans(device), "subscriptions/plans/?device_id=" + device);
        assertTrue(plans.premium);
        assertEquals("premium_yearly", plans.activeProductId);
        assertEquals("premium_monthly", plans.results.get(0).productId);
        String[] posts = {"devices/register/", "support/report/", "support/request-game/", "analytics/event/"};
        List<Call<ApiStatusResponse>> calls = List.of(api.registerDevice(body), api.sendProblemReport(body),
                api.sendGameRequest(body), api.sendAnalyticsEvent(body));
        for (int i = 0; i < posts.length; i++) {
            assertEquals("Saved.", call(calls.get(i), posts[i]).message);
            List<JsonObject> recorded = TestBackend.get().posts(posts[i]);
            // Each post must carry the body's device_id into the backend's newest record for that
            // path.
            assertEquals(device, recorded.get(recorded.size() - 1).get("device_id").getAsString());
        }
    }

    @Test
    public void postJsonReportsSuccessErrorNonJsonAndCutAnswersOnTheMainThread() throws Exception {
        Map<String, Object> data = Map.of("device_id", "d1");
        Map<String, Boolean> answers = new HashMap<>();
        ApiClient.StatusCallback callback = new ApiClient.StatusCallback() {
            @Override
            public void onFailure(Exception error) {
                // Both callbacks check they run on the main thread, which also keeps the plain
                // HashMap written from one thread only.
                assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                answers.put("failed", error instanceof java.net.ProtocolException);
            }

            @Override
            public void onSuccess(ApiStatusResponse response) {
                assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                // A null message is stored under "null", via String.valueOf.
                answers.put(String.valueOf(response.message), response.success);
            }
        };
        ApiClient.postJson("support/report/", data, callback);
        ApiClient.postJson("no-such-path/", data, callback);

        // No stand-in path answers a POST with anything but JSON: a server of this test's own, as base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Paths ending in /text/ get plain text with status 200; other paths get JSON with status
        // 500.
        server.createContext("/", exchange -> {
            boolean text = exchange.getRequestURI().getPath().endsWith("/text/");
            boolean cut = exchange.getRequestURI().getPath().endsWith("/cut/"); // the connection drops mid-body
            byte[] answer = (text ? "Service down" : "{\"success\":true,\"message\":\"Broken\"}").getBytes(StandardCharsets.UTF_8);
            // For /cut/ the declared length of 100 is more than the bytes written, so the client
            // reads a short body.
            exchange.sendResponseHeaders(text ? 200 : 500, cut ? 100 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String base = ApiClient.baseUrl();
        String own = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/api/";
        // The three posts go to this server although the property is restored before they answer,
        // so postJson reads the base URL when it is called.
        try {
            System.setProperty("wahgames.baseUrl", own);
            ApiClient.postJson("text/", data, callback);
            ApiClient.postJson("error/", data, callback);
            ApiClient.postJson("cut/", data, callback);
        } finally {
            // Restoring in finally keeps later tests on the shared backend even if a call throws.
            System.setProperty("wahgames.baseUrl", base);
        }
        // Five answers are expected: success, the 404, the text, the 500 and the cut body; waitFor
        // idles the main looper so the callbacks run.
        TestBackend.waitFor(() -> answers.size() == 5);
        server.stop(0);
        assertEquals(true, answers.get("Saved."));
        assertEquals(false, answers.get("null")); // the 404 answer has a detail but no message
        // A non-JSON 200 body counts as success and becomes the message.
        assertEquals(true, answers.get("Service down"));
        // A 500 status counts as failure even though its JSON body claims success.
        assertEquals(false, answers.get("Broken"));
        // The short body ends in onFailure with a ProtocolException rather than onSuccess.
        assertEquals(true, answers.get("failed"));
    }

    /** Runs the call, checks that it reached the stand-in at that path and query, and returns the model. */
    private static <T> T call(Call<T> call, String pathAndQuery) throws Exception {
        Response<T> response = call.execute();
        // Comparing the full URL catches a wrong path, query order or encoding.
        assertEquals(ApiClient.baseUrl() + pathAndQuery, response.raw().request().url().toString());
        assertEquals(200, response.code());
        return response.body();
    }
}
