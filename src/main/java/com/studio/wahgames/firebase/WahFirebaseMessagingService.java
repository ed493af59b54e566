/*
 * Handles incoming push messages and push token refreshes. The notification payload is merged with
 * the data map into a title, body, action fields and numeric ids, with fallback text for anything
 * blank. A popup or inapp message shows a dialog on the foreground activity when there is one. Any
 * other message becomes a system notification that opens the premium, details or main screen. An
 * optional image is fetched with Glide for up to 8 seconds before posting. Token refreshes go to
 * Analytics.registerDeviceToken.
 */
package com.studio.wahgames.firebase;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.MainActivity;
import com.studio.wahgames.PremiumActivity;
import com.studio.wahgames.R;
import com.studio.wahgames.WahGamesApp;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.Analytics;
import unnamed.DialogAction;
import unnamed.DialogHelper;

public class WahFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String title = null;
        String body = null;
        Map<String, String> data = null;

        // The notification payload is read first, so its title and body win, and the data map only
        // fills in values that are still empty.
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
        }

        // The data map leaves out Firebase-internal keys.
        data = message.getData();

        String actionUrl = null, actionType = null, type = null, imageUrl = null;
        int gameId = 0, campaignId = 0;

        if (data != null) {
            // getOrDefault returns null for a missing key, which leaves the fallback below to
            // supply the text.
            if (TextUtils.isEmpty(title)) title = data.getOrDefault("title", null);
            if (TextUtils.isEmpty(body)) body = data.getOrDefault("message", null);
            actionUrl = data.getOrDefault("action_url", null);
            actionType = data.getOrDefault("action_type", null);
            type = data.getOrDefault("type", null);
            imageUrl = data.getOrDefault("image_url", null);
            // Both ids go through the same parser, so a missing or non-numeric value becomes 0,
            // and every later check treats 0 as no game or no campaign.
            gameId = parseGameId(data.getOrDefault("game_id", null));
            campaignId = parseGameId(data.getOrDefault("campaign_id", null));
        }

        // These fallbacks ensure the dialog and notification never show an empty title or body.
        if (TextUtils.isEmpty(title)) title = "WahGames";
        if (TextUtils.isEmpty(body)) body = "New update available";

        // The foreground activity comes from a static field on the application. When it is null, a
        // popup or inapp message falls through and is posted as an ordinary system notification
        // instead.
        Activity currentActivity = WahGamesApp.currentActivity;
        if (currentActivity != null && ("popup".equalsIgnoreCase(type) || "inapp".equalsIgnoreCase(type))) {
            // The lambda can only capture effectively final locals, so the values are copied into
            // fresh variables.
            String finalTitle = title;
            String finalBody = body;
            String finalActionType = actionType;
            int finalGameId = gameId;
            String finalImageUrl = imageUrl;
            int finalCampaignId = campaignId;
            // onMessageReceived runs off the main thread, so the dialog has to be built on the
            // activity's UI thread.
            currentActivity.runOnUiThread(() -> {
                DialogAction callback = new DialogAction(currentActivity, finalCampaignId, finalActionType, finalGameId);
                DialogHelper.showDialog(currentActivity, finalTitle, finalBody, finalImageUrl, "Close", "Open", callback, true, true);
            });
            // Returning here means an in-app dialog is never also posted as a system notification.
            return;
        }

        Analytics.createNotificationChannel(this);

        final String finalTitle = title;
        final String finalBody = body;
        final String finalActionType = actionType;
        final String finalActionUrl = actionUrl;
        final int finalGameId = gameId, finalCampaignId = campaignId;
        final String finalImageUrl = imageUrl;

        Intent intent;
        // The premium check takes precedence over the game id. For example, a message with game_id
        // 42 and a premium target opens PremiumActivity, but the intent still carries the game_id
        // extras added below.
        if (Analytics.isPremiumTarget(finalActionType, finalActionUrl)) {
            intent = new Intent(this, PremiumActivity.class);
        } else if (finalGameId > 0) {
            intent = new Intent(this, DetailsActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        // NEW_TASK is needed because the activity is started from a service rather than from
        // another activity.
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

        // A game id gives each game its own request code, so with FLAG_UPDATE_CURRENT a second
        // message for game 42 replaces the extras of the first one's pending intent. Without a
        // game id, the millisecond clock is cut down to an int and can be negative.
        int requestCode = finalGameId > 0 ? finalGameId : (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE is required for pending intents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "wahgames_general");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(TextUtils.isEmpty(finalTitle) ? "WahGames" : finalTitle);
        builder.setContentText(finalBody);
        builder.setAutoCancel(true);
        // High priority
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(pendingIntent);

        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(finalImageUrl)) {
            try {
                // Load the image synchronously, waiting at most 8 seconds
                FutureTarget<Bitmap> futureTarget = Glide.with(getApplicationContext()).asBitmap().load(finalImageUrl).submit();
                // get blocks this thread for at most 8 seconds. A timeout or any load failure is
                // swallowed and leaves bitmap null, which selects the text style below.
                bitmap = futureTarget.get(8L, TimeUnit.SECONDS);
            } catch (Exception ignored) {
            }
        }

        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            pictureStyle.bigPicture(bitmap);
            // Clearing the large icon in the expanded view keeps the picture from appearing twice
            // when the notification is opened.
            pictureStyle.bigLargeIcon((Bitmap) null);
            pictureStyle.setSummaryText(finalBody);
            builder.setStyle(pictureStyle);
        } else {
            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
            textStyle.bigText(finalBody);
            builder.setStyle(textStyle);
        }

        // On Android 13 and later, when notification permission has not been granted, the built
        // notification is dropped without posting. The dialog branch above never reaches this
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        NotificationManagerCompat notifier = NotificationManagerCompat.from(this);
        // A fresh id for each message makes notifications stack rather than replace one another.
        int notificationId = (int) System.currentTimeMillis();

        Notification notification = builder.build();
        notifier.notify(notificationId, notification);
    }

    @Override
    public void onNewToken(String newToken) {
        Analytics.registerDeviceToken(this, newToken);
    }

    /**
     * Surrounding spaces are trimmed, so " 42 " gives 42 while "abc" gives 0. A negative value
     * such as "-5" is returned as is, but the callers' greater-than-zero checks treat it the same
     * as 0.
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
