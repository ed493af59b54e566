/*
 * Click handler for one saved-game row that acts according to an action code fixed when the
 * listener is built. Action 0 launches the game, action 1 pauses or resumes its download, and any
 * other value removes it. Every action reaches the DownloadsActivity through the adapter's
 * callback holder.
 */
package unnamed;

import android.view.View;

import com.studio.wahgames.DownloadsActivity;
import com.studio.wahgames.models.SavedGame;

public final class DownloadActionListener implements View.OnClickListener {
    public final int action;
    public final GameListAdapter adapter;
    public final SavedGame game;

    public DownloadActionListener(GameListAdapter adapter, SavedGame game, int action) {
        this.action = action;
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The casts assume the callback is a TypedCallbackHolder whose target is a
                // DownloadsActivity; any other target throws ClassCastException.
                GameLauncher.launch((DownloadsActivity) ((TypedCallbackHolder) adapter.callback).target, game);
                return;
            case 1:
                {
                    DownloadsActivity activity = (DownloadsActivity) ((TypedCallbackHolder) adapter.callback).target;
                    // A game resumes when it is paused or in either failure status, so "Failed"
                    // and "Extraction Failed" rows restart instead of pausing; every other state
                    // pauses.
                    if (!game.isPaused() && !"Failed".equals(game.status) && !"Extraction Failed".equals(game.status)) {
                        activity.savedGamesManager.pauseGame(game);
                    } else {
                        activity.savedGamesManager.resumeGame(game);
                    }
                    return;
                }
            default:
                {
                    // Both branches call removeGame, so completed and unfinished downloads go
                    // through the same removal.
                    boolean completed = game.isCompleted();
                    TypedCallbackHolder holder = (TypedCallbackHolder) adapter.callback;
                    if (completed) {
                        ((DownloadsActivity) holder.target).savedGamesManager.removeGame(game);
                    } else {
                        ((DownloadsActivity) holder.target).savedGamesManager.removeGame(game);
                    }
                    return;
                }
        }
    }
}
