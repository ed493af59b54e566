/*
 * Extends a game list entry with local download state: a status string from the constants below,
 * progress, byte counts, file location and emulator details. from snapshots a Game at queue time,
 * and the is* helpers group statuses for callers.
 */
package com.studio.wahgames.models;

public class SavedGame extends GameListItem {

    public static final String STATUS_QUEUED = "Queued";
    public static final String STATUS_DOWNLOADING = "Downloading";
    public static final String STATUS_EXTRACTING = "Extracting";
    public static final String STATUS_PAUSED = "Paused";
    public static final String STATUS_COMPLETED = "Completed";
    public static final String STATUS_CANCELLED = "Cancelled";
    public static final String STATUS_FAILED = "Failed";
    public static final String STATUS_EXTRACTION_FAILED = "Extraction Failed";

    public String savedAt;
    /**
     * A newly constructed instance counts as active until its status changes.
     */
    public String status = STATUS_QUEUED;
    public int progress;
    public String downloadUrl;
    public String filePath;
    public String emulatorName;
    public String emulatorPackageName;
    public String emulatorDownloadUrl;
    public long downloadedBytes;
    public long totalBytes;

    /**
     * Copies the list fields and download URL, using game.bestImage() as imageUrl. The emulator
     * fields stay null when the game has no emulator. savedAt is the current epoch time in
     * milliseconds, stored as a decimal string. Status is reset to Queued and progress to 0.
     */
    public static SavedGame from(Game game) {
        SavedGame saved = new SavedGame();
        saved.id = game.id;
        saved.title = game.title;
        saved.imageUrl = game.bestImage();
        saved.averageRating = game.averageRating;
        saved.totalDownloads = game.totalDownloads;
        saved.totalLoves = game.totalLoves;
        saved.views = game.views;
        saved.premium = game.premium;
        saved.downloadUrl = game.downloadUrl;
        if (game.emulator != null) {
            saved.emulatorName = game.emulator.name;
            saved.emulatorPackageName = game.emulator.packageName;
            saved.emulatorDownloadUrl = game.emulator.downloadUrl;
        }
        saved.savedAt = String.valueOf(System.currentTimeMillis());
        saved.status = STATUS_QUEUED;
        saved.progress = 0;
        return saved;
    }

    /**
     * Queued, Downloading and Extracting count as active; Paused, Completed, Cancelled, both
     * failure statuses and a null status all return false, because each check uses equals on the
     * constant.
     */
    public boolean isActive() {
        return STATUS_QUEUED.equals(status) || STATUS_DOWNLOADING.equals(status) || STATUS_EXTRACTING.equals(status);
    }

    public boolean isPaused() {
        return STATUS_PAUSED.equals(status);
    }

    public boolean isCompleted() {
        return STATUS_COMPLETED.equals(status);
    }
}
