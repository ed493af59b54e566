package unnamed;

import android.os.PowerManager;

import com.studio.wahgames.models.SavedGame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.CancellationException;

/**
 * Downloads one game's file over HTTP into its filePath on the manager's pool, under a partial
 * wake lock, then hands it to extractArchive. A file already partly there is continued with a
 * Range request. pauseGame and removeGame stop it through the paused and cancelled flags, which
 * it checks between reads.
 */
public final class DownloadTask implements Runnable {
    public static final int BUFFER_SIZE = 64 * 1024;
    public static final int TIMEOUT_MS = 30_000;
    public final DownloadManager manager;
    public final SavedGame game;
    public volatile boolean running;
    public volatile boolean paused;
    public volatile boolean cancelled;

    public DownloadTask(DownloadManager manager, SavedGame game) {
        this.manager = manager;
        this.game = game;
        // Running from the start, so that a second start while this waits in the pool's queue is
        // ignored.
        this.running = true;
    }

    @Override
    public final void run() {
        PowerManager.WakeLock wakeLock = null;
        File file = game.filePath == null ? null : new File(game.filePath);
        try {
            if (cancelled || paused || file == null) {
                return;
            }
            wakeLock = DownloadManager.acquireWakeLock(manager, game.id);
            game.status = "Downloading";
            if (save() && download(file)) {
                manager.extractArchive(game, file);
            }
        } catch (CancellationException e) {
            // The record was removed while the file was read or extracted.
        } catch (Exception e) {
            game.status = "Failed";
            save();
        } finally {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            finish(file);
        }
    }

    /**
     * Leaves the manager's active downloads, then settles the record. A paused download saves its
     * bytes as Paused, unless a resume came while it was still stopping (the record is Queued
     * again): then it starts anew from those bytes. A cancel that raced a save, or an extraction
     * whose archive a cancel deleted, leaves a record without files: removing it again finishes
     * the cancel.
     */
    public final void finish(File file) {
        synchronized (manager) {
            running = false;
            HashMap active = (HashMap) manager.activeDownloads;
            if (active.get(game.id) == this) {
                active.remove(game.id);
            }
            if (paused && !cancelled) {
                SavedGame stored = ((GameDatabase) manager.database).findSavedGame(game.id);
                if (stored != null && "Queued".equals(stored.status)) {
                    game.status = "Queued";
                    manager.saveGame(game);
                    manager.startDownload(game);
                    return;
                }
                if (stored != null) {
                    game.status = "Paused";
                    manager.saveGame(game);
                }
            }
        }
        if (cancelled || "Extraction Failed".equals(game.status) && file != null && !file.exists()) {
            if (file != null) {
                // A folder made again after the cancel deleted it goes too, with the part
                // written into it.
                file.delete();
                File parent = file.getParentFile();
                String[] left = parent == null ? null : parent.list();
                if (left != null && left.length == 0) {
                    parent.delete();
                }
            }
            manager.removeGame(game);
        } else {
            // Told once more after running is cleared, so the foreground service sees the
            // download end.
            manager.notifyGameChanged(game);
        }
    }

    /**
     * Returns true when the whole file is on disk, false when the download was paused or
     * cancelled. HTTP errors and I/O failures throw.
     */
    public final boolean download(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long existing = file.exists() ? file.length() : 0L;
        HttpURLConnection connection = (HttpURLConnection) new URL(game.downloadUrl).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setInstanceFollowRedirects(true);
        if (existing > 0) {
            connection.setRequestProperty("Range", "bytes=" + existing + "-");
        }
        try {
            int code = connection.getResponseCode();
            long total;
            boolean append;
            if (code == 416 && existing > 0) {
                // Nothing left past the bytes already kept: the file is whole.
                new ProgressTracker(manager, new long[]{0L}, game, 0).onProgress(existing, existing);
                return true;
            } else if (code == HttpURLConnection.HTTP_PARTIAL && existing > 0) {
                long length = connection.getContentLengthLong();
                total = length < 0 ? -1L : existing + length;
                append = true;
            } else if (code >= 200 && code < 300) {
                // The server ignored the range (or none was asked for): start from the beginning.
                total = connection.getContentLengthLong();
                existing = 0L;
                append = false;
            } else {
                throw new IOException("HTTP " + code + " for " + game.downloadUrl);
            }
            ProgressTracker tracker = new ProgressTracker(manager, new long[]{0L}, game, 0);
            long done = existing;
            tracker.onProgress(done, total);
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while (!paused && !cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    tracker.onProgress(done, total);
                }
            }
            if (cancelled || paused) {
                return false;
            }
            if (total > 0 && done < total) {
                throw new IOException("Connection closed at " + done + " of " + total + " bytes");
            }
            game.totalBytes = done;
            tracker.onProgress(done, done);
            return true;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Saves the game with its current progress, unless its record is gone or this task was
     * cancelled. Returns whether it saved.
     */
    public final boolean save() {
        synchronized (manager) {
            if (cancelled || ((GameDatabase) manager.database).findSavedGame(game.id) == null) {
                return false;
            }
            manager.saveGame(game);
            return true;
        }
    }
}
