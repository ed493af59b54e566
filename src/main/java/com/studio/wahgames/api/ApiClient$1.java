package com.studio.wahgames.api;

import android.os.Handler;

import com.studio.wahgames.models.ApiStatusResponse;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.io.CloseableKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

/**
 * Turns call results into StatusCallback calls posted to the main looper. With a null callback
 * nothing is dispatched, but the body is still read and the response closed.
 */
class ApiClient$1 implements Callback {
    final ApiClient.StatusCallback val$callback;

    public static void dispatchFailure(ApiClient.StatusCallback callback, IOException error) {
        invokeOnFailure(callback, error);
    }

    public static void dispatchSuccess(ApiClient.StatusCallback callback, ApiStatusResponse result) {
        invokeOnSuccess(callback, result);
    }

    private static void invokeOnFailure(ApiClient.StatusCallback callback, IOException error) {
        callback.onFailure(error);
    }

    private static void invokeOnSuccess(ApiClient.StatusCallback callback, ApiStatusResponse result) {
        callback.onSuccess(result);
    }

    public ApiClient$1(ApiClient.StatusCallback statusCallback) {
        this.val$callback = statusCallback;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        if (this.val$callback == null) {
            return;
        }
        Handler mainHandler = ApiClient.getMainHandler();
        ApiClient.StatusCallback statusCallback = this.val$callback;
        CallbackRunnable callbackRunnable = new CallbackRunnable(statusCallback, exception, 0);
        mainHandler.post(callbackRunnable);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // success starts from response.h() and is forced false again after parsing whenever h() is
        // false, so a body claiming success cannot override it.
        ApiStatusResponse parsedResult = new ApiStatusResponse();
        parsedResult.success = response.isSuccessful();
        String source;
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource bufferedSource = responseBody.source();
            try {
                MediaType contentType = responseBody.contentType();
                Charset charset = StandardCharsets.UTF_8;
                if (contentType != null) {
                    try {
                        String contentTypeString = contentType.parameter("charset");
                        if (contentTypeString != null) {
                            charset = Charset.forName(contentTypeString);
                        }
                    }
                    catch (IllegalArgumentException illegalArgumentException) {}
                }
                Charset bomCharset = Util.readBomAsCharset(bufferedSource, charset);
                source = bufferedSource.readString(bomCharset);
            }
            catch (Throwable th) {
                try {
                    // A body that can't be read, e.g. a connection dropped mid-body, is a failure.
                    if (th instanceof IOException) {
                        onFailure(call, (IOException) th);
                        return;
                    }
                    throw th;
                }
                finally {
                    // The body source is closed on both the error path and the normal path below.
                    if (bufferedSource != null) {
                        CloseableKt.closeFinally(bufferedSource, th);
                    }
                }
            }
            CloseableKt.closeFinally(bufferedSource, null);
        } else {
            source = "";
        }
        // An empty body keeps the default result, with only success set.
        if (!source.isEmpty()) {
            try {
                ApiStatusResponse r = ApiClient.getGson().fromJson(source, ApiStatusResponse.class);
                if (r != null) {
                    parsedResult = r;
                }
                if (!response.isSuccessful()) {
                    parsedResult.success = false;
                }
            }
            catch (Exception ignored) {
                String originalMessage = parsedResult.message;
                if (originalMessage == null || originalMessage.isEmpty()) {
                    parsedResult.message = source;
                }
            }
        }
        // Closed before dispatch. The callback receives only the parsed object.
        response.close();
        if (this.val$callback == null) {
            return;
        }
        Handler mainHandler = ApiClient.getMainHandler();
        ApiClient.StatusCallback statusCallback = this.val$callback;
        CallbackRunnable callbackRunnable = new CallbackRunnable(statusCallback, parsedResult, 1);
        mainHandler.post(callbackRunnable);
    }
}
