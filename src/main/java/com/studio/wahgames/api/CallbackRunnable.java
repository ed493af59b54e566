/*
 * Carries a result from an OkHttp callback thread to the main thread and delivers it to a
 * StatusCallback: type 0 casts the payload to IOException for onFailure, and any other type casts
 * it to ApiStatusResponse for onSuccess.
 */
package com.studio.wahgames.api;

import com.studio.wahgames.models.ApiStatusResponse;

import java.io.IOException;

public final class CallbackRunnable implements Runnable {
    /**
     * PostJsonCallback uses 0 for failures and 1 for responses; a payload that does not match its
     * type fails its cast in run.
     */
    public final int type;
    public final ApiClient.StatusCallback callback;
    public final Object payload;

    public CallbackRunnable(ApiClient.StatusCallback callback, Object payload, int type) {
        this.type = type;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                callback.onFailure((IOException) payload);
                return;
            default:
                callback.onSuccess((ApiStatusResponse) payload);
                return;
        }
    }
}
