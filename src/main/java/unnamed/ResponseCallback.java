/*
 * Handles API answers for MainActivity, chosen by kind: 0 is a popup campaign, 2 is a page of
 * games, and every other kind is an emulator list. Retrofit calls onResponse and onFailure
 * directly. The raw five-argument onResponse turns a status code and body bytes into those same
 * two calls, passing a null Call.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.studio.wahgames.MainActivity;
import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.models.Emulator;
import com.studio.wahgames.models.GameListItem;
import com.studio.wahgames.models.PaginatedResponse;
import com.studio.wahgames.models.PopupCampaign;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class ResponseCallback implements retrofit2.Callback {
    public final int kind;
    public final MainActivity activity;

    public ResponseCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    private final void ignoreFailure(retrofit2.Call call, Throwable error) {
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (this.kind) {
            case 0:
                PopupCampaign popupCampaign = (PopupCampaign) response.body();
                // A null body, an unset success flag, or a campaign that fails valid() shows
                // nothing.
                if (popupCampaign != null && popupCampaign.success && popupCampaign.valid()) {
                    // A campaign shows once per seenKey.
                    if (!MainActivity.markPopupSeen(this.activity, popupCampaign)) {
                        return;
                    }
                    boolean forced = popupCampaign.forceDialog;
                    // A forced campaign passes no close label and false for both trailing flags;
                    // an empty or null button text falls back to Open.
                    DialogHelper.showDialog(this.activity, popupCampaign.title, popupCampaign.message, popupCampaign.imageUrl, !forced ? "Close" : null, TextUtils.isEmpty(popupCampaign.buttonText) ? "Open" : popupCampaign.buttonText, new DispatchRunnable(this.activity, 15, popupCampaign), !forced, !forced);
                    return;
                }
                return;
            case 2:
                // A page of the main screen's games; an unsuccessful answer counts as failed.
                this.activity.onGamesLoaded(call, response.isSuccessful() ? (PaginatedResponse) response.body() : null);
                return;
            default:
                List list = null;
                Object body = response.body();
                // Retrofit gives a null body for a non-2xx answer, so an error page reaches
                // submitItems as null, just like a failure.
                if (body != null) {
                    list = ((PaginatedResponse) body).safeResults();
                }
                this.activity.emulatorAdapter.submitItems(list);
                MainActivity.refreshEmulatorHeader(this.activity);
                return;
        }
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable error) {
        switch (this.kind) {
            case 0:
                return;
            case 2:
                this.activity.onGamesLoaded(call, null);
                return;
            default:
                // Clears the emulator list with null and refreshes the header, the same as the
                // null-body path in onResponse.
                this.activity.emulatorAdapter.submitItems(null);
                MainActivity.refreshEmulatorHeader(this.activity);
                return;
        }
    }

    /**
     * A raw HTTP answer (status code, error, body bytes): an error or a status outside 2xx fails
     * this callback, else the body is read through the app's Gson as the kind's model.
     */
    public final void onResponse(String url, int code, Throwable error, byte[] body, Map headers) {
        // For example, code 404 with no error becomes an IOException reading HTTP 404; a thrown
        // error is passed on as it is.
        if (error != null || code < 200 || code > 299) {
            onFailure(null, error != null ? error : new IOException("HTTP " + code));
            return;
        }
        // Kind 1 parses emulators, and any kind other than 0 and 1 parses games, which matches
        // kind 2 in onResponse.
        Type type = this.kind == 0 ? PopupCampaign.class
                : TypeToken.getParameterized(PaginatedResponse.class, this.kind == 1 ? Emulator.class : GameListItem.class).getType();
        Object model;
        try {
            model = body == null ? null : ApiClient.getGson().fromJson(new String(body, StandardCharsets.UTF_8), type);
        } catch (RuntimeException e) {
            onFailure(null, e);
            return;
        }
        // Response.success builds a 200 answer, so kind 2 sees isSuccessful as true and a null
        // body flows on as no data.
        onResponse(null, retrofit2.Response.success(model));
    }
}
