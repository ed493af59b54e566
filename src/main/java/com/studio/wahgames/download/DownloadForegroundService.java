/*
 * Runs as a started foreground service tied to the shared DownloadManager instance. start()
 * launches it through startForegroundService, and onStartCommand enters the foreground at once,
 * then registers the service once as a manager listener. Every listener callback re-checks the
 * manager's activeDownloads for a running task: if none runs, the service leaves the foreground
 * and stops, otherwise it refreshes the notification. onDestroy removes the listener.
 */
package com.studio.wahgames.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.studio.wahgames.DownloadsActivity;
import com.studio.wahgames.models.SavedGame;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.Analytics;
import unnamed.DownloadListener;
import unnamed.DownloadManager;
import unnamed.DownloadTask;

/**
 * Keeps the app in the foreground, with a progress notification on the "wahgames_general"
 * channel, while the download manager has a download running; it follows the manager as a
 * listener and stops itself once none is left.
 */
public class DownloadForegroundService extends Service implements DownloadListener {
    /**
     * One id for the foreground notification and every later update, so notify() replaces it
     * rather than adding a second one.
     */
    public static final int NOTIFICATION_ID = 7301;
    public DownloadManager manager;

    public static void start(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, DownloadForegroundService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Analytics.createNotificationChannel(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called in the foreground at once, as startForegroundService requires.
        startForeground(NOTIFICATION_ID, buildNotification("Preparing download", 0, true));
        // Repeated starts reuse the registered manager, so the service is added to the listener
        // set only once; with no manager instance it stays unregistered.
        if (manager == null) {
            manager = DownloadManager.instance;
            if (manager != null) {
                ((HashSet) manager.listeners).add(this);
            }
        }
        // When nothing is running yet, or there is no manager, the service stops right after
        // entering the foreground.
        stopIfIdle();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregisters so the manager no longer calls back into a stopped service.
        if (manager != null) {
            ((HashSet) manager.listeners).remove(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onGamesChanged(List savedGames) {
        stopIfIdle();
    }

    @Override
    public void onGameUpdated(SavedGame savedGame) {
        // Idleness is checked first, so the last update after a finish stops the service instead
        // of reposting the notification; inactive games leave the notification as it is.
        if (stopIfIdle() || !savedGame.isActive()) {
            return;
        }
        // For example, status "Downloading" and progress 42 give the text "Title: Downloading
        // 42%".
        String text = savedGame.status + " " + savedGame.progress + "%";
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID,
                buildNotification(savedGame.displayTitle() + ": " + text, savedGame.progress, false));
    }

    /**
     * Whether a task of the manager is still running.
     */
    public boolean hasRunningDownload() {
        if (manager == null) {
            return false;
        }
        // Walks activeDownloads while holding the manager's monitor; one running task is enough to
        // return true.
        synchronized (manager) {
            for (Object task : ((HashMap) manager.activeDownloads).values()) {
                if (((DownloadTask) task).running) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Leaves the foreground and stops when no download runs; returns whether it did.
     */
    public boolean stopIfIdle() {
        if (hasRunningDownload()) {
            return false;
        }
        stopForeground(true);
        stopSelf();
        return true;
    }

    public Notification buildNotification(String text, int progress, boolean indeterminate) {
        Intent open = new Intent(this, DownloadsActivity.class);
        // FLAG_IMMUTABLE exists only from API 23; older versions pass no flags.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        // Progress is a percent out of 100, and indeterminate shows the busy bar used while
        // preparing; only the first post alerts.
        return new NotificationCompat.Builder(this, "wahgames_general")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Downloading games")
                .setContentText(text)
                .setProgress(100, progress, indeterminate)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, flags))
                .build();
    }
}
