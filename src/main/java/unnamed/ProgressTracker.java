package unnamed;

import android.os.SystemClock;

import com.studio.wahgames.models.SavedGame;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

/**
 * Saves a game's progress while it downloads (kind 0, with the byte counts) or while its archive
 * is extracted (kind 1), whenever the percentage moves, the work finishes, or (downloads) every
 * SAVE_INTERVAL_MS, and announces each save through the manager. lastSave holds the time of the
 * last save.
 */
public final class ProgressTracker {
    public static final long SAVE_INTERVAL_MS = 300L;
    public final DownloadManager manager;
    public final long[] lastSave;
    public final SavedGame game;
    public final int kind;

    public ProgressTracker(DownloadManager manager, long[] lastSave, SavedGame game, int kind) {
        this.manager = manager;
        this.lastSave = lastSave;
        this.game = game;
        this.kind = kind;
    }

    /**
     * done of total bytes; a total of 0 or less means the size is unknown, and progress stays
     * where it is. Throws CancellationException once the game's record has been removed, so the
     * work stops and no save brings the record back.
     */
    public final void onProgress(long done, long total) {
        int percent = total > 0 ? (int) Math.min(100L, done * 100L / total) : game.progress;
        if (kind == 0) {
            game.downloadedBytes = done;
            game.totalBytes = Math.max(total, 0L);
        }
        long now = SystemClock.elapsedRealtime();
        boolean finished = total > 0 && done >= total;
        // Saved whenever the percentage moves; a download's byte counts also on the interval.
        if (!finished && percent == game.progress && (kind == 1 || now - lastSave[0] < SAVE_INTERVAL_MS)) {
            return;
        }
        game.progress = percent;
        lastSave[0] = now;
        synchronized (manager) {
            DownloadTask task = (DownloadTask) ((HashMap) manager.activeDownloads).get(game.id);
            if (task != null && task.cancelled
                    || ((GameDatabase) manager.database).findSavedGame(game.id) == null) {
                throw new CancellationException("Download removed");
            }
            // A paused download keeps the Paused record that pauseGame saved; its task saves
            // the byte counts when it stops.
            if (task != null && task.paused && kind == 0) {
                return;
            }
            manager.saveGame(game);
        }
    }
}
