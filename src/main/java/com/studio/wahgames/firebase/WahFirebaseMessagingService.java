package com.studio.wahgames.firebase;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.a;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.MainActivity;
import com.studio.wahgames.PremiumActivity;
import com.studio.wahgames.R;
import com.studio.wahgames.WahGamesApp;

import java.util.concurrent.TimeUnit;

import unnamed.AppHelper;
import unnamed.DialogAction;
import unnamed.DialogHelper;
import unnamed.bt0;
import unnamed.c21;
import unnamed.e91;
import unnamed.et0;
import unnamed.ft0;
import unnamed.jk;
import unnamed.js0;
import unnamed.l21;
import unnamed.ls0;
import unnamed.n00;
import unnamed.ns0;
import unnamed.q21;
import unnamed.r21;
import unnamed.r9;

/**
 * Handles incoming push messages by either showing a dialog on the current screen or posting a
 * system notification. Token refreshes are passed on for registration.
 */
public class WahFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(c21 message) {
        String title = null;
        String body = null;
        e91 data = null;

        if (message.a() != null) {
            title = message.a().a;
            body = message.a().b;
        }

        // Build the data map lazily from the raw bundle, skipping Firebase-internal keys
        if (message.b == null) {
            BaseBundle extras = message.a;
            r9 map = new r9(0, 0);

            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Only String values are kept. Any key with another value type is left out of the
                // map.
                if (value instanceof String) {
                    String strVal = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        map.put(key, strVal);
                    }
                }
            }
            // The filtered map is cached on the message, so later reads reuse it instead of
            // rebuilding it.
            message.b = map;
        }

        data = message.b;

        String actionUrl = null, actionType = null, type = null, imageUrl = null;
        int gameId = 0, campaignId = 0;

        if (data != null) {
            // Title and body from the notification block take precedence. The data keys "title"
            // and "message" only fill them in when those are empty.
            if (TextUtils.isEmpty(title)) title = (String) data.getOrDefault("title", null);
            if (TextUtils.isEmpty(body)) body = (String) data.getOrDefault("message", null);
            actionUrl = (String) data.getOrDefault("action_url", null);
            actionType = (String) data.getOrDefault("action_type", null);
            type = (String) data.getOrDefault("type", null);
            imageUrl = (String) data.getOrDefault("image_url", null);
            gameId = parseGameId((String) data.getOrDefault("game_id", null));
            // campaign_id goes through the same parser, so a missing or non-numeric value becomes
            // 0.
            campaignId = parseGameId((String) data.getOrDefault("campaign_id", null));
        }

        // From here on, title and body are never empty.
        if (TextUtils.isEmpty(title)) title = "WahGames";
        if (TextUtils.isEmpty(body)) body = "New update available";

        Activity currentActivity = WahGamesApp.currentActivity;
        // The dialog path needs both a tracked activity and a type of popup or inapp, compared
        // case-insensitively. Without an activity, the message falls through to a system
        // notification.
        if (currentActivity != null && ("popup".equalsIgnoreCase(type) || "inapp".equalsIgnoreCase(type))) {
            String finalTitle = title;
            String finalBody = body;
            String finalActionType = actionType;
            int finalGameId1 = gameId;
            String finalImageUrl = imageUrl;
            int finalCampaignId = campaignId;
            // This callback is not on the main thread, so the dialog has to be posted to the UI
            // thread.
            currentActivity.runOnUiThread(() -> {
                String buttonText = "Open";

                Activity activity = currentActivity;
                String title2 = finalTitle;
                String message2 = finalBody;
                String imageUrl2 = finalImageUrl;
                DialogAction callback = new DialogAction(currentActivity, finalCampaignId, finalActionType, finalGameId1);

                DialogHelper.showMessageDialog(activity, title2, message2, imageUrl2, "Close", buttonText, callback, true, true);
            });
            // Messages shown as a dialog never also produce a system notification.
            return;
        }

        AppHelper.createNotificationChannel(this);

        final String finalTitle = title;
        final String finalBody = body;
        final String finalActionType = actionType;
        final String finalActionUrl = actionUrl;
        final int finalGameId = gameId, finalCampaignId = campaignId;
        final String finalImageUrl = imageUrl;

        Intent intent;
        // The premium target is checked first, then game details when gameId > 0, and the main
        // screen otherwise.
        if (AppHelper.isPremiumTarget(finalActionType, finalActionUrl)) {
            intent = new Intent(this, PremiumActivity.class);
        } else if (finalGameId > 0) {
            intent = new Intent(this, DetailsActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (finalGameId > 0) {
            intent.putExtra("game_id", finalGameId);
            intent.putExtra("notification_game_id", finalGameId);
        }
        if (finalCampaignId > 0) {
            intent.putExtra("notification_campaign_id", finalCampaignId);
        }
        if (!TextUtils.isEmpty(finalActionUrl)) {
            intent.setData(Uri.parse(finalActionUrl));
        }

        // A positive gameId is the request code, so notifications for the same game share one
        // PendingIntent and FLAG_UPDATE_CURRENT replaces its extras. Otherwise the clock is
        // truncated to int, which keeps the low 32 bits and can be negative.
        int requestCode = finalGameId > 0 ? finalGameId : (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        ns0 builder = new ns0(this, "wahgames_general");
        builder.s.icon = R.mipmap.ic_launcher;
        builder.e = ns0.b(TextUtils.isEmpty(finalTitle) ? "WahGames" : finalTitle);
        builder.f = ns0.b(finalBody);
        builder.c(Notification.FLAG_AUTO_CANCEL, true);
        // High priority
        builder.j = 1;
        builder.g = pendingIntent;

        Bitmap bitmap = null;
        // Blocking here does not stall the UI because this runs off the main thread. A timeout or
        // any failure leaves bitmap null, and the text style is used instead.
        if (!TextUtils.isEmpty(finalImageUrl)) {
            try {
                // Load the image synchronously, waiting at most 8 seconds
                r21 requestManager = a.d(getApplicationContext());
                l21 request = new l21(requestManager.a, requestManager, Bitmap.class, requestManager.b).b(r21.l);
                request.w = finalImageUrl;
                request.y = true;
                q21 futureTarget = new q21();
                request.x(futureTarget, futureTarget, request, n00.b);
                bitmap = (Bitmap) futureTarget.get(8L, TimeUnit.SECONDS);
            } catch (Exception ignored) {
            }
        }

        // With an image, the bitmap is both the large icon and the expanded picture, and the body
        // is the summary. Without one, the body is shown as expanded text.
        if (bitmap != null) {
            builder.d(bitmap);
            js0 pictureStyle = new js0();
            // Icon of bitmap type
            IconCompat picture = new IconCompat(1);
            picture.b = bitmap;
            pictureStyle.d = picture;
            pictureStyle.e = null;
            pictureStyle.f = true;
            pictureStyle.b = ns0.b(finalBody);
            pictureStyle.c = true;
            builder.e(pictureStyle);
        } else {
            ls0 textStyle = new ls0();
            textStyle.d = ns0.b(finalBody);
            builder.e(textStyle);
        }

        // From API 33 posting needs the POST_NOTIFICATIONS runtime grant. Without it the built
        // notification is dropped silently.
        if (Build.VERSION.SDK_INT >= 33 && jk.d(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }

        ft0 notifier = new ft0(this);
        // A clock-based id makes each notification separate instead of replacing the previous one.
        int notificationId = (int) System.currentTimeMillis();

        Notification notification = builder.a();
        BaseBundle extras = notification.extras;

        // When the notification's extras set the side-channel flag, it is queued through the
        // shared instance instead of being posted directly. That instance is created at most once,
        // under the class lock.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            bt0 task = new bt0(getPackageName(), notificationId, notification);
            synchronized (ft0.e) {
                if (ft0.f == null) {
                    ft0.f = new et0(getApplicationContext());
                }
                ft0.f.b.obtainMessage(0, task).sendToTarget();
            }
            notifier.a.cancel((String) null, notificationId);
        } else {
            notifier.a.notify((String) null, notificationId, notification);
        }
    }

    @Override
    public void onNewToken(String newToken) {
        AppHelper.registerDeviceToken(this, newToken);
    }

    /**
     * Returns 0 for null, blank, non-numeric or out-of-int-range input, and trims surrounding
     * whitespace first. For example, " 42 " gives 42 and "4.2" gives 0. "-5" gives -5, which
     * callers ignore because they check > 0.
     */
    private int parseGameId(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }
}
