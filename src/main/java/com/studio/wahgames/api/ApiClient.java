/*
 * Shared backend access in which one lazily built OkHttpClient serves both paths. The Retrofit
 * ApiService from get() delivers its callbacks on the main thread, while postJson sends a map as a
 * JSON body and reports through StatusCallback via PostJsonCallback. Both paths read the base URL
 * from baseUrl(), but get() caches its service on the first call, so a later property change
 * affects only postJson.
 */
package com.studio.wahgames.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.studio.wahgames.models.ApiStatusResponse;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final String BASE_URL = "https://backend.example/api/";
    /**
     * Already carries charset=utf-8, so postJson keeps this type unchanged and encodes the body in
     * UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;
    private static ApiService service;

    private ApiClient() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    public static ApiService get() {
        if (service == null) {
            HttpUrl base = HttpUrl.get(baseUrl());
            List<String> paths = base.pathSegments();
            if (!"".equals(paths.get(paths.size() - 1))) {
                return null;
            }
            OkHttpClient httpClient = httpClient();
            Objects.requireNonNull(httpClient, "client == null");
            // Retrofit checks that ApiService is an interface without type parameters.
            // Callbacks run on the main thread, as Retrofit does on Android itself.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(base).client(httpClient).callbackExecutor(MAIN::post)
                    .addConverterFactory(GsonConverterFactory.create(GSON)).build();
            service = retrofit.create(ApiService.class);
        }
        return service;
    }

    /**
     * The backend's base URL: the system property "wahgames.baseUrl" when set, else BASE_URL.
     */
    public static String baseUrl() {
        return System.getProperty("wahgames.baseUrl", BASE_URL);
    }

    private static OkHttpClient httpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * A null map is sent as "{}"; the call runs asynchronously and the result reaches the callback
     * later on the main thread.
     */
    public static void postJson(String path, Map<String, Object> data, StatusCallback callback) {
        MediaType mediaType = JSON;
        Map<String, Object> map = data;
        if (map == null) {
            map = new HashMap<>();
        }
        String value = GSON.toJson(map);
        Charset charset = StandardCharsets.UTF_8;
        // With a valid charset parameter, that charset encodes the body; otherwise UTF-8 is used
        // and "; charset=utf-8" is appended to the media type.
        if (mediaType != null) {
            Charset specifiedCharset = null;
            try {
                String contentType = mediaType.parameter("charset");
                if (contentType != null) {
                    specifiedCharset = Charset.forName(contentType);
                }
            } catch (IllegalArgumentException ignored) {
                specifiedCharset = null;
            }
            if (specifiedCharset != null) {
                charset = specifiedCharset;
            } else {
                String appendedMediaTypeString = mediaType + "; charset=utf-8";
                mediaType = null;
                try {
                    mediaType = MediaType.parse(appendedMediaTypeString);
                } catch (IllegalArgumentException ignored2) {
                }
            }
        }
        byte[] valuesBytes = value.getBytes(charset);
        RequestBody body = RequestBody.create(valuesBytes, mediaType, 0, valuesBytes.length);
        Request.Builder requestBuilder = new Request.Builder();
        // The path is appended as is, so "support/report/" is placed directly after the base URL.
        String urlString = baseUrl() + path;
        // ws: and wss: prefixes are rewritten to http: and https:, matching how OkHttp treats
        // string URLs.
        if (urlString.regionMatches(true, 0, "ws:", 0, 3)) {
            urlString = "http:" + urlString.substring(3);
        } else if (urlString.regionMatches(true, 0, "wss:", 0, 4)) {
            urlString = "https:" + urlString.substring(4);
        }
        requestBuilder.url(urlString);
        requestBuilder.method("POST", body);
        Request request = requestBuilder.build();
        // The outcome is handled by PostJsonCallback, which forwards it to the callback on the
        // main thread.
        httpClient().newCall(request).enqueue(new PostJsonCallback(callback));
    }

    /**
     * Both methods run on the main thread; onFailure covers only transport errors, while HTTP
     * error statuses arrive in onSuccess with success set to false.
     */
    public interface StatusCallback {
        void onFailure(Exception error);

        void onSuccess(ApiStatusResponse response);
    }
}
