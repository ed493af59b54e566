package com.studio.wahgames.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MultiArgDispatchRunnable;

/**
 * Downloads the extra files (BIOS, fonts, memory cards) of an emulator and a game into their
 * folders under Download/WahGames, one after another, and marks each one done with the
 * "bios_downloaded_<name>" flag in "agames_bios_prefs", so it is fetched only once.
 */
public class AdditionalFilesService extends Service {
    public static final String PREFS = "agames_bios_prefs";
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_NAMES = "names";
    public static final String EXTRA_FOLDERS = "folders";
    private static final String TAG = "AdditionalFiles";
    /** Names being fetched, so two starts never fetch the same file at once. */
    private static final Set<String> IN_FLIGHT = Collections.synchronizedSet(new HashSet<String>());
    public ExecutorService executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The three lists are index-aligned: the file at urls[i] is saved as names[i] in folders[i].
     */
    public static void start(Context context, ArrayList<String> urls, ArrayList<String> names, ArrayList<String> folders) {
        Intent intent = new Intent(context, AdditionalFilesService.class);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putStringArrayListExtra(EXTRA_NAMES, names);
        intent.putStringArrayListExtra(EXTRA_FOLDERS, folders);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final ArrayList<String> urls = intent == null ? null : intent.getStringArrayListExtra(EXTRA_URLS);
        final ArrayList<String> names = intent == null ? null : intent.getStringArrayListExtra(EXTRA_NAMES);
        final ArrayList<String> folders = intent == null ? null : intent.getStringArrayListExtra(EXTRA_FOLDERS);
        int count = urls == null || names == null || folders == null
                ? 0 : Math.min(urls.size(), Math.min(names.size(), folders.size()));
        // One task a file, on the single-thread executor, then the service stops itself.
        for (int i = 0; i < count; i++) {
            executor.execute(new MultiArgDispatchRunnable(this, urls.get(i), names.get(i), folders.get(i),
                    "bios_downloaded_" + names.get(i), 0));
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopSelf(startId);
                    }
                });
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Fetches one file unless its flag ("bios_downloaded_<name>") is already set or it is being fetched, and sets the flag
     * once the whole file is in place. Never throws: returns whether the file is there.
     */
    public static boolean downloadSafely(Context context, String url, String name, String folder, String flag) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(flag, false)) {
            return true;
        }
        if (!IN_FLIGHT.add(name)) {
            return false;
        }
        try {
            download(url, targetFile(folder, name));
            prefs.edit().putBoolean(flag, true).apply();
            return true;
        } catch (Exception e) {
            Log.w(TAG, "Could not download " + name, e);
            return false;
        } finally {
            IN_FLIGHT.remove(name);
        }
    }

    /**
     * Download/WahGames/<folder>/<name>. Empty, "." and ".." parts of the folder are dropped and
     * only the last part of the name is used, so nothing lands outside that folder.
     */
    public static File targetFile(String folder, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WahGames");
        for (String part : folder.split("[/\\\\]")) {
            if (!part.trim().isEmpty() && !part.equals(".") && !part.equals("..")) {
                dir = new File(dir, part);
            }
        }
        String fileName = new File(name.replace('\\', '/')).getName();
        if (fileName.isEmpty() || fileName.equals("..") || fileName.equals(".")) {
            fileName = "bios";
        }
        return new File(dir, fileName);
    }

    /**
     * Writes to "<name>.part" and renames it when complete, so a half-written file is never taken
     * for the real one.
     */
    public static void download(String url, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30_000);
        connection.setReadTimeout(30_000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long expected = connection.getContentLengthLong();
            long written = 0L;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                }
            }
            if (expected >= 0 && written != expected) {
                throw new IOException("Got " + written + " of " + expected + " bytes");
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("Cannot move " + part + " to " + target);
            }
        } finally {
            connection.disconnect();
            part.delete();
        }
    }
}
