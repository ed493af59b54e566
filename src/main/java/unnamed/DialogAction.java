/*
 * Runs a push dialog's button as a Runnable, handing the stored activity, campaign id, action type
 * and game id on to Analytics.
 */
package unnamed;

import android.app.Activity;

/**
 * A push dialog's button: records the campaign's click and opens its target.
 */
public final class DialogAction implements Runnable {
    public final Activity activity;
    public final int campaignId;
    public final String actionType;
    public final int gameId;

    public DialogAction(Activity activity, int campaignId, String actionType, int gameId) {
        this.activity = activity;
        this.campaignId = campaignId;
        this.actionType = actionType;
        this.gameId = gameId;
    }

    @Override
    public void run() {
        // The click is tracked first; the target then opens with null as its third argument.
        Analytics.trackNotificationClick(activity, campaignId);
        Analytics.openTarget(activity, actionType, null, gameId);
    }
}
