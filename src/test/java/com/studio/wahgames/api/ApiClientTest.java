package com.studio.wahgames.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.studio.wahgames.models.ApiStatusResponse;
import com.studio.wahgames.models.AppSettings;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/app/settings/", exchange -> reply(exchange, 200,
                "{\"success\":true,\"quick_support_url\":\"https://t.me/help\"}"));
        server.createContext("/api/devices/register/", exchange -> reply(exchange, 500,
                "{\"success\":true,\"message\":\"broken\"}"));
        server.start();
        System.setProperty("wahgames.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("wahgames.baseUrl");
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Test
    public void fetchesSettingsUnderAnAlternateKeyAndReportsAFailedPostOnTheMainThread() throws Exception {
        AppSettings settings = ApiClient.get().getAppSettings().execute().body();
        assertEquals("https://t.me/help", settings.telegramSupportUrl);

        AtomicReference<ApiStatusResponse> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        CountDownLatch posted = new CountDownLatch(1);
        ApiClient.postJson("devices/register/", Collections.singletonMap("device_id", "d1"), new ApiClient.StatusCallback() {
            @Override
            public void onFailure(Exception error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess(ApiStatusResponse response) {
                thread.set(Thread.currentThread());
                result.set(response);
                posted.countDown();
            }
        });
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(result.get().success);
        assertEquals("broken", result.get().message);
        assertSame(Looper.getMainLooper().getThread(), thread.get());
    }
}
