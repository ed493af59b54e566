package unnamed;

import android.view.View;

import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.models.SavedGame;

/**
 * The details screen's download button for a finished or paused download: kind 0 plays the
 * game, kind 1 resumes the download.
 */
public final class GameActionClick implements View.OnClickListener {
    public final DetailsActivity activity;
    public final SavedGame game;
    public final int kind;

    public GameActionClick(DetailsActivity activity, SavedGame game, int kind) {
        this.activity = activity;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            GameLauncher.launch(activity, game);
        } else {
            activity.downloadManager.resumeGame(game);
        }
    }
}
