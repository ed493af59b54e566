/*
 * OkHttp callback for ApiClient.postJson that turns a transport failure or an HTTP response into a
 * single StatusCallback call posted on the main handler. A response body is decoded as text with
 * its declared charset or UTF-8, unless a byte order mark overrides it, and is then mapped by Gson
 * onto ApiStatusResponse, while the HTTP status decides success.
 */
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

class PostJsonCallback implements Callback {
    final ApiClient.StatusCallback callback;

    public PostJsonCallback(ApiClient.StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // With no callback, the failure is dropped.
        if (this.callback == null) {
            return;
        }
        Handler mainHandler = ApiClient.getMainHandler();
        CallbackRunnable callbackRunnable = new CallbackRunnable(this.callback, exception, 0);
        mainHandler.post(callbackRunnable);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // success starts from response.isSuccessful() and is forced false again after parsing
        // whenever that is false, so a body claiming success cannot override it.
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
                // A byte order mark at the start of the body takes precedence over the declared or
                // default charset.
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
                    if (bufferedSource != null) {
                        CloseableKt.closeFinally(bufferedSource, th);
                    }
                }
            }
            // Closes the source on the normal path.
            CloseableKt.closeFinally(bufferedSource, null);
        } else {
            // A missing body is treated as empty text.
            source = "";
        }
        // For an empty body, the default response is delivered with success taken from the status
        // and no message.
        if (!source.isEmpty()) {
            try {
                ApiStatusResponse r = ApiClient.getGson().fromJson(source, ApiStatusResponse.class);
                // Gson can return null, for example for a body of just null, and the default
                // response is kept in that case.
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
        // The response is closed before the result is posted, since the callback needs only the
        // parsed object.
        response.close();
        if (this.callback == null) {
            return;
        }
        Handler mainHandler = ApiClient.getMainHandler();
        CallbackRunnable callbackRunnable = new CallbackRunnable(this.callback, parsedResult, 1);
        mainHandler.post(callbackRunnable);
    }
}
