package unnamed;

import com.studio.wahgames.MainActivity;
import com.studio.wahgames.models.GameListItem;

/**
 * A main-screen action run later, e.g. once an interstitial ad is dismissed. Kind 20 opens the
 * game's details, through DispatchRunnable's role of that number.
 */
public final class ActionRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final GameListItem game;

    public ActionRunnable(MainActivity activity, int kind, GameListItem game) {
        this.activity = activity;
        this.kind = kind;
        this.game = game;
    }

    @Override
    public void run() {
        new DispatchRunnable(activity, kind, game).run();
    }
}
