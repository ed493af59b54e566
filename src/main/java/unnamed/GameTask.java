package unnamed;

import android.os.PowerManager;

import com.studio.wahgames.models.SavedGame;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Kind 0 runs on the main thread and tells every listener of the manager about a changed record
 * as it is stored (about none when it was removed) and the list it now belongs to. Kind 1 runs
 * on the download pool and extracts an already downloaded archive again.
 */
public final class GameTask implements Runnable {
    public final DownloadManager manager;
    public final SavedGame game;
    public final int kind;

    public GameTask(DownloadManager manager, SavedGame game, int kind) {
        this.manager = manager;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // A copy, because a listener may unregister itself while it is told.
            ArrayList<DownloadListener> listeners = new ArrayList<>((HashSet<DownloadListener>) manager.listeners);
            if (listeners.isEmpty()) {
                return;
            }
            List<SavedGame> games = ((GameDatabase) manager.database).getGames("downloads");
            // The stored record, not the posted object: an update posted before a cancel must
            // not show a removed download again.
            SavedGame stored = ((GameDatabase) manager.database).findSavedGame(game.id);
            for (DownloadListener listener : listeners) {
                if (stored != null) {
                    listener.onGameUpdated(stored);
                }
                listener.onGamesChanged(games);
            }
            return;
        }
        // A record removed while this waited in the pool is not brought back.
        if (((GameDatabase) manager.database).findSavedGame(game.id) == null) {
            return;
        }
        PowerManager.WakeLock wakeLock = DownloadManager.acquireWakeLock(manager, game.id);
        try {
            manager.extractArchive(game, new File(game.filePath));
        } finally {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
