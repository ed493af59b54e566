package com.studio.wahgames.api;

import android.os.Handler;
import android.os.Looper;

import com.studio.wahgames.models.ApiStatusResponse;

import java.lang.reflect.Proxy;
import java.lang.reflect.TypeVariable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import unnamed.a30;
import unnamed.ac0;
import unnamed.au0;
import unnamed.bc0;
import unnamed.bu0;
import unnamed.e41;
import unnamed.ew0;
import unnamed.f21;
import unnamed.ff;
import unnamed.gg;
import unnamed.h21;
import unnamed.ha;
import unnamed.kj;
import unnamed.m90;
import unnamed.n90;
import unnamed.pn0;
import unnamed.qo;
import unnamed.vs;
import unnamed.w8;
import unnamed.wu0;
import unnamed.xj1;
import unnamed.yk;
import unnamed.yz0;

/**
 * Holds the lazily built service proxy and HTTP client in static fields, shared by every caller.
 */
public final class ApiClient {
    /**
     * Must end in "/", otherwise get() returns null.
     */
    public static final String BASE_URL = "https://backend.example/api/";
    private static final pn0 JSON = pn0.a("application/json; charset=utf-8");
    private static final m90 GSON = new m90();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static bu0 client;
    private static ApiService service;

    private ApiClient() {
    }

    public static m90 getGson() {
        return GSON;
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    /**
     * Builds the proxy on the first call and reuses it afterwards. Returns null if the base URL
     * lacks a trailing "/" or ApiService is not an interface.
     */
    public static ApiService get() {
        if (service == null) {
            ew0 platform = ew0.b;
            List converters = new ArrayList();
            converters.add(new n90(new m90()));
            List adapters = new ArrayList();
            ac0 builder = new ac0();
            builder.b(null, BASE_URL);
            bc0 base = builder.a();
            List paths = base.f;
            // The last path segment is empty only when the URL ends in "/". For example,
            // ".../api/" ends with "".
            if (!"".equals(paths.get(paths.size() - 1))) {
                String value = "baseUrl must end in /: ";
                a30.y(base, value);
                return null;
            }
            bu0 httpClient = httpClient();
            Objects.requireNonNull(httpClient, "client == null");
            Executor executor = platform.a();
            List callAdapterFactories = new ArrayList(adapters);
            vs adapterFactory = new vs(executor);
            callAdapterFactories.addAll(Arrays.asList(new gg[]{yk.a, adapterFactory}));
            // The capacity leaves room for the two factories added around the supplied converters.
            List converterFactories = new ArrayList(converters.size() + 2);
            ff converterFactory = new ff();
            converterFactory.a = true;
            converterFactories.add(converterFactory);
            converterFactories.addAll(converters);
            converterFactories.addAll(Collections.singletonList(wu0.a));
            // The factory lists are wrapped unmodifiable, so they are fixed once the proxy exists.
            kj retrofit = new kj(0);
            Map map = new ConcurrentHashMap();
            retrofit.a = map;
            retrofit.b = httpClient;
            retrofit.c = base;
            retrofit.d = Collections.unmodifiableList(converterFactories);
            retrofit.e = Collections.unmodifiableList(callAdapterFactories);
            retrofit.f_2 = executor;
            kj retrofit2 = retrofit;
            Class service2 = ApiService.class;
            if (!service2.isInterface()) {
                String value2 = "API declarations must be interfaces.";
                ha.k(value2);
                return null;
            }
            ArrayDeque deque = new ArrayDeque(1);
            deque.add(service2);
            // Checks ApiService and all of its super-interfaces breadth-first. Any type parameter
            // throws IllegalArgumentException.
            while (!deque.isEmpty()) {
                Class clazz = (Class) deque.removeFirst();
                TypeVariable[] variables = clazz.getTypeParameters();
                int length = variables.length;
                if (length != 0) {
                    StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                    sb.append(clazz.getName());
                    Class destinationInterface = ApiService.class;
                    if (clazz != destinationInterface) {
                        String suffix = " which is an interface of ";
                        sb.append(suffix);
                        sb.append(destinationInterface.getName());
                    }
                    String message = sb.toString();
                    throw new IllegalArgumentException(message);
                }
                Class[] interfaces = clazz.getInterfaces();
                Collections.addAll(deque, interfaces);
            }
            Class[] interfaces2 = new Class[1];
            Class targetInterface = ApiService.class;
            interfaces2[0] = targetInterface;
            ClassLoader loader = targetInterface.getClassLoader();
            e41 handler = new e41(retrofit2);
            service = (ApiService) Proxy.newProxyInstance(loader, interfaces2, handler);
        }
        return service;
    }

    /**
     * One lazily created client is shared by the proxy and postJson.
     */
    private static bu0 httpClient() {
        if (client == null) {
            au0 builder = new au0();
            client = new bu0(builder);
        }
        return client;
    }

    /**
     * Posts data as a JSON body to BASE_URL + path. Null data is sent as an empty map, and the
     * result always reaches the callback through the main handler.
     */
    public static void postJson(String path, Map<String, Object> data, StatusCallback callback) {
        pn0 mediaType = JSON;
        Map map = data;
        if (map == null) {
            map = new HashMap();
        }
        String value = GSON.f(map);
        Charset charset = StandardCharsets.UTF_8;
        // If the media type's charset resolves, it is used for encoding. Otherwise UTF-8 is used
        // and "; charset=utf-8" is appended, leaving mediaType null if that reparse fails.
        if (mediaType != null) {
            Charset specifiedCharset = null;
            try {
                String contentType = mediaType.c;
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
                    mediaType = pn0.a(appendedMediaTypeString);
                } catch (IllegalArgumentException ignored2) {
                }
            }
        }
        byte[] valuesBytes = value.getBytes(charset);
        int valuesSize = valuesBytes.length;
        long byteCount = valuesBytes.length;
        long size = valuesSize;
        byte[] emptyBytes = xj1.a;
        // Range check for offset 0 over the whole array.
        if (size < 0L || 0L > byteCount || byteCount < size) {
            throw new ArrayIndexOutOfBoundsException();
        }
        h21 body = new h21(mediaType, valuesSize, valuesBytes);
        w8 requestBuilder = new w8();
        String urlString = qo.g(BASE_URL, path);
        if (urlString.regionMatches(true, 0, "ws:", 0, 3)) {
            urlString = "http:" + urlString.substring(3);
        } else if (urlString.regionMatches(true, 0, "wss:", 0, 4)) {
            urlString = "https:" + urlString.substring(4);
        }
        ac0 builder = new ac0();
        builder.b(null, urlString);
        requestBuilder.b = builder.a();
        requestBuilder.m("POST", body);
        f21 request = requestBuilder.k();
        bu0 httpClient = httpClient();
        // The outcome is handled by ApiClient$1, which forwards it to the callback on the main
        // thread.
        yz0.d(httpClient, request).b(new ApiClient$1(callback));
    }

    /**
     * Both methods are called on the main thread.
     */
    public interface StatusCallback {
        void onFailure(Exception error);

        void onSuccess(ApiStatusResponse response);
    }
}
