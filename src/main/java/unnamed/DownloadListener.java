package unnamed;

import com.studio.wahgames.models.SavedGame;

import java.util.List;

/**
 * A screen that follows the download manager: it is told, on the main thread, when the stored
 * download records change and when one record changes.
 */
public interface DownloadListener {
    /**
     * The whole "downloads" list, after any change to it.
     */
    void onGamesChanged(List savedGames);

    void onGameUpdated(SavedGame savedGame);
}
