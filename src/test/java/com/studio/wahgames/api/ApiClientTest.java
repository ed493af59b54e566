package com.studio.wahgames.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.studio.wahgames.TestBackend;
import com.studio.wahgames.models.ApiStatusResponse;
import com.studio.wahgames.models.AppSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void fetchesSettingsAndReadsAlternateKeysAndReportsAFailedPostOnTheMainThread() throws Exception {
        AppSettings settings = ApiClient.get().getAppSettings().execute().body();
        assertEquals("https://t.me/example_support", settings.telegramSupportUrl);
        AppSettings alternate = ApiClient.getGson().fromJson("{\"quick_support_url\":\"https://t.me/help\"}", AppSettings.class);
        assertEquals("https://t.me/help", alternate.telegramSupportUrl);

        AtomicReference<ApiStatusResponse> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        ApiClient.postJson("no-such-path/", Collections.singletonMap("device_id", "d1"), new ApiClient.StatusCallback() {
            @Override
            public void onFailure(Exception error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess(ApiStatusResponse response) {
                thread.set(Thread.currentThread());
                result.set(response);
            }
        });
        TestBackend.waitFor(() -> result.get() != null);
        assertFalse(result.get().success);
        assertSame(Looper.getMainLooper().getThread(), thread.get());
    }
}
