package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.studio.wahgames.MainActivity;

/**
 * Closing the interstitial shown before a game opens (ClickActionListener 2, kind 0): the game
 * opens and the next interstitial loads.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final AdManager adManager;
    public final MainActivity activity;
    public final Runnable action;
    public final int kind;

    public AdDismissCallback(AdManager adManager, MainActivity activity, Runnable action, int kind) {
        this.adManager = adManager;
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        action.run();
        adManager.loadInterstitial(false, activity);
    }
}
