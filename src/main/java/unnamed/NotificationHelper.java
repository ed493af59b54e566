/*
 * Static helpers for the app's notification channel. createDefaultChannel builds it with high
 * importance, and configureChannel adds a description and vibration; NotificationChannel needs API
 * 26.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's one notification channel, "wahgames_general" (API 26+).
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("wahgames_general", "WahGames", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Game updates and offers");
        channel.enableVibration(true);
    }
}
