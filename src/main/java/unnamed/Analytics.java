/*
 * Static helpers for device identity, analytics, notification setup and in-app navigation.
 * getDeviceId keeps one id in the wahgames_firebase preferences. logEvent, registerDeviceToken and
 * trackNotificationClick each put that id in a JSON payload sent through ApiClient.postJson, and
 * they drop any exception that call throws. logEvent also sends the event to Firebase Analytics,
 * creating that client on first use. openTarget turns a target type, URL and game id into a
 * premium screen, a game details screen or a view intent, in that order of preference.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.PremiumActivity;
import com.studio.wahgames.api.ApiClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class Analytics {

    /**
     * Created on the first logEvent call and reused by every later call.
     */
    public static FirebaseAnalytics analytics;

    public static void createNotificationChannel(ContextWrapper context) {
        // Notification channels exist only from Android O, so older versions return without doing
        // anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = NotificationHelper.createDefaultChannel();
        NotificationHelper.configureChannel(channel);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) manager.createNotificationChannel(channel);
    }

    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("wahgames_firebase", Context.MODE_PRIVATE);
        String savedId = prefs.getString("device_id", null);
        // A stored id is returned first, so the id stays the same across calls; an empty stored
        // value counts as missing.
        if (!TextUtils.isEmpty(savedId)) {
            return savedId;
        }

        String newId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );

        // ANDROID_ID can be null or empty; a random UUID replaces it and is saved below so later
        // calls return the same value.
        if (TextUtils.isEmpty(newId)) {
            newId = java.util.UUID.randomUUID().toString();
        }

        prefs.edit().putString("device_id", newId).apply();
        return newId;
    }

    public static boolean isPremiumTarget(String targetType, String targetUrl) {
        if (!TextUtils.isEmpty(targetType) && "premium".equalsIgnoreCase(targetType.trim())) {
            return true;
        }

        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }

        // Locale.US keeps lowercasing independent of the device language, for example the Turkish
        // dotless i.
        String normalized = targetUrl.trim().toLowerCase(Locale.US);
        return normalized.equals("premium")
                || normalized.equals("wahgames://premium")
                || normalized.equals("app://premium");
    }

    public static void logEvent(
            Context context,
            String eventName,
            HashMap params
    ) {
        if (null == analytics) {
            analytics = FirebaseAnalytics.getInstance(context);
        }

        Bundle bundle = new Bundle();

        HashMap<String, Object> payload = new HashMap<>();
        payload.put("device_id", getDeviceId(context));
        payload.put("event_name", eventName);
        payload.put("platform", "android");
        payload.put("app_version", "1.0");
        // A null params map becomes an empty one, so the server payload always has a params entry.
        payload.put("params", null == params ? new HashMap() : params);

        if (null != params) {
            for (Object item : params.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                Object value = entry.getValue();
                // Numbers go into the Firebase bundle as doubles, so Integer 3 becomes 3.0; other
                // non-null values are stringified and null values are left out of the bundle,
                // though the raw map still carries them to the server. Keys must be Strings, or
                // the casts throw ClassCastException.
                if (value instanceof Number) {
                    bundle.putDouble(
                            (String) entry.getKey(),
                            ((Number) value).doubleValue()
                    );
                } else if (null != value) {
                    bundle.putString((String) entry.getKey(), String.valueOf(value));
                }
            }
        }

        // eventName must be non-null. Example: "Game Opened!" becomes "game_opened_" before the
        // length cut.
        String loggedName = eventName.toLowerCase(Locale.US).replaceAll("[^a-z0-9_]", "_");
        // Event names are cut to at most 40 characters.
        String truncatedName = loggedName.length() > 40 ? loggedName.substring(0, 40) : loggedName;
        analytics.logEvent(truncatedName, bundle);

        try {
            ApiClient.postJson("analytics/event/", payload, null);
        } catch (Exception ignored) {
        }
    }

    public static void openTarget(
            Context context,
            String targetType,
            String targetUrl,
            int targetGameId
    ) {
        // Premium wins over a positive game id, and a game id wins over a URL.
        if (isPremiumTarget(targetType, targetUrl)) {
            Intent premiumIntent = new Intent(context, PremiumActivity.class);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                premiumIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(premiumIntent);
            return;
        }

        if (targetGameId > 0) {
            Intent gameIntent = new Intent(context, DetailsActivity.class);
            gameIntent.putExtra("game_id", targetGameId);
            gameIntent.putExtra("notification_game_id", targetGameId);
            if (!(context instanceof Activity)) {
                gameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(gameIntent);
            return;
        }

        // With no premium match, a game id of zero or less and an empty URL, nothing is opened.
        // Exceptions from parsing or from starting the view intent are dropped.
        if (!TextUtils.isEmpty(targetUrl)) {
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                if (!(context instanceof Activity)) {
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(webIntent);
            } catch (Exception ignored) {
            }
        }
    }

    public static void registerDeviceToken(ContextWrapper context, String token) {
        if (TextUtils.isEmpty(token)) return;

        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("wahgames_firebase", Context.MODE_PRIVATE);
        // The token is saved locally before the request, so it is kept even when the post fails.
        prefs.edit().putString("fcm_token", token).apply();

        HashMap<String, Object> payload = new HashMap<>();
        payload.put("device_id", getDeviceId(context));
        payload.put("fcm_token", token);
        payload.put("package_name", context.getPackageName());
        payload.put("platform", "android");
        payload.put("sdk", Build.VERSION.SDK_INT);
        payload.put("model", Build.MANUFACTURER + " " + Build.MODEL);

        try {
            ApiClient.postJson("devices/register/", payload, null);
        } catch (Exception ignored) {
        }
    }

    public static void trackNotificationClick(Context context, int campaignId) {
        // A null context or a campaign id of zero or less returns without posting.
        if (null == context || campaignId <= 0) return;

        HashMap<String, Object> payload = new HashMap<>();
        payload.put("campaign_id", campaignId);
        payload.put("device_id", getDeviceId(context));

        try {
            ApiClient.postJson("notifications/click/", payload, null);
        } catch (Exception ignored) {
        }
    }
}
