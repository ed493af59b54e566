/*
 * Sends taps on the premium screen's buttons to the activity or its billing controller, choosing
 * by the kind fixed when the listener is made.
 */
package unnamed;

import android.view.View;

import com.studio.wahgames.PremiumActivity;

/**
 * The premium screen's buttons: kind 0 closes the screen, 1 restores purchases, 2 reloads the
 * plans.
 */
public final class PremiumClickHandler implements View.OnClickListener {
    public final PremiumActivity activity;
    public final int kind;

    public PremiumClickHandler(PremiumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // restore shows the spinner, then asks billing for the owned subscriptions.
                activity.billingManager.restore();
                return;
            // Every kind other than 0 and 1 reloads the plans, passing true to loadPlans.
            default:
                activity.loadPlans(true);
                return;
        }
    }
}
