package unnamed;

import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.studio.wahgames.models.SubscriptionPlan;

/**
 * A tap on a plan row (kind 0) or on its Subscribe button (kind 1). Both start the purchase of
 * the plan's Play product; the plan already active is not bought again.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final SubscriptionPlanAdapter adapter;
    public final boolean activePlan;
    public final SubscriptionPlan plan;
    /** The Play product of the plan; null when billing does not offer it. */
    public final ProductDetails offer;
    public final int kind;

    public PlanClickListener(SubscriptionPlanAdapter adapter, boolean activePlan, SubscriptionPlan plan, ProductDetails offer, int kind) {
        this.adapter = adapter;
        this.activePlan = activePlan;
        this.plan = plan;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activePlan) {
            Config.showToast(view.getContext(), plan.displayTitle() + " is your active plan");
            return;
        }
        adapter.callback.launchPurchase(offer);
    }
}
