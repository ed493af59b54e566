/*
 * Binds a list of subscription plans to RecyclerView rows built from one item layout. setPlans
 * replaces the shown list and setActivePlan records which product is active; both redraw every
 * row. Each bind looks up the plan's product details by product ID. It shows the store price with
 * a billing-period suffix, or the plan's own price text if there is none. It also shows or hides
 * the subtitle and badge, lists the features and disables the active plan's button. Row and button
 * clicks go to PlanClickListener objects built with this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.*;
import com.studio.wahgames.R;
import com.studio.wahgames.models.SubscriptionPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class SubscriptionPlanAdapter
        extends RecyclerView.Adapter {

    /**
     * Plans in display order; setPlans replaces the whole list.
     */
    public final ArrayList plans = new ArrayList<>();
    /**
     * Product details keyed by product ID. The adapter only reads this map, so a plan with no
     * entry falls back to its own displayPrice.
     */
    public final HashMap productOffers = new HashMap<>();
    public final PlanPurchaseHandler callback;

    /**
     * Never null, because setActivePlan turns a null ID into an empty string.
     */
    public String activeProductId = "";
    /**
     * A row counts as active only when this is true and its product ID matches activeProductId.
     */
    public boolean hasActivePlan;

    public SubscriptionPlanAdapter(PlanPurchaseHandler callback) {
        this.callback = callback;
    }

    /**
     * Copies the given items into the adapter's own list; a null argument leaves the list empty.
     */
    public final void setPlans(List plans) {
        this.plans.clear();
        if (plans != null) {
            this.plans.addAll(plans);
        }

        notifyDataSetChanged();
    }

    public final void setActivePlan(String productId, boolean hasActivePlan) {
        this.hasActivePlan = hasActivePlan;
        String pid = "";
        if (productId != null) {
            pid = productId;
        }

        activeProductId = pid;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.plans.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated without attaching to the parent, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subscription_plan, viewGroup, false);
        PlanViewHolder holder = new PlanViewHolder(view);

        // Child views are looked up once here and cached on the holder, so binding needs no
        // further lookups.
        holder.titleView = view.findViewById(R.id.text_plan_title);

        holder.subtitleView = view.findViewById(R.id.text_plan_subtitle);

        holder.priceView = view.findViewById(R.id.text_plan_price);

        holder.badgeView = view.findViewById(R.id.text_plan_badge);

        holder.subscribeButton = view.findViewById(R.id.button_subscribe);

        holder.featuresContainer = view.findViewById(R.id.layout_plan_features);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder itemHolder = (PlanViewHolder)holder;
        SubscriptionPlan plan = (SubscriptionPlan)this.plans.get(position);
        // Null when no details are stored for this product ID, which leads to the fallback price
        // below.
        ProductDetails offer = (ProductDetails)productOffers.get(plan.productId);

        itemHolder.titleView.setText(plan.displayTitle());
        TextView subtitleView = itemHolder.subtitleView;
        subtitleView.setText(plan.displaySubtitle());
        // The subtitle is hidden when empty, so it takes no space in the row.
        subtitleView.setVisibility(!plan.displaySubtitle().isEmpty() ? View.VISIBLE : View.GONE);
        String price;
        if (offer != null) {
            List offers = offer.offers;
            if (offers != null && !offers.isEmpty()) {
                // Only the first offer is used.
                ArrayList pricingPhases = ((OfferDetails)offers.get(0)).pricing.phases;
                if (pricingPhases != null && !pricingPhases.isEmpty()) {

                    // The last pricing phase carries the recurring price.
                    PricingPhase phase = (PricingPhase)pricingPhases.get(pricingPhases.size() - 1);

                    String billingPeriod = phase.billingPeriod;
                    String period;

                    if (billingPeriod != null)
                    {
                        // Upper-casing with Locale.US keeps the match independent of the device
                        // locale. For example, "p1m" becomes "P1M" and the price reads "$4.99 /
                        // month".
                        String upperPeriod = billingPeriod.toUpperCase(Locale.US);

                        switch (upperPeriod)
                        {
                            // A weekly period, like any unknown code, adds no suffix.
                            case "P1W":
                                period = "";
                                break;
                            case "P1M":
                                period = "month";
                                break;
                            case "P3M":
                                period = "3 months";
                                break;
                            case "P6M":
                                period = "6 months";
                                break;
                            case "P1Y":
                                period = "year";
                                break;
                            default:
                                period = "";
                                break;
                        }
                    } else {
                        period = "";
                    }
                    price = phase.formattedPrice;
                    if (!period.isEmpty()) {
                        price = price + " / " + period;
                    }
                } else {
                    // The fallback to the plan's own price text is used when the offer has no
                    // pricing phases, when there are no offers, or when no product details were
                    // found.
                    price = plan.displayPrice();
                }
            } else {
                price = plan.displayPrice();
            }
        } else {
            price = plan.displayPrice();
        }

        itemHolder.priceView.setText(price);

        TextView badgeView = itemHolder.badgeView;
        String badgeText = plan.badgeText;
        String badge;
        // A null badge is treated as empty, and the text is trimmed, so a blank badge is hidden
        // too.
        if (badgeText == null) {
            badge = "";
        } else {
            badge = badgeText.trim();
        }

        badgeView.setText(badge);
        badgeView.setVisibility(!badge.isEmpty() ? View.VISIBLE : View.GONE);

        boolean isActivePlan;
        // A plan with a null product ID is never active, even if activeProductId is empty.
        if (hasActivePlan && plan.productId != null && plan.productId.equals(activeProductId)) {
            isActivePlan = true;
        } else {
            isActivePlan = false;
        }

        // The active plan shows "Active Plan" with a disabled button, so it cannot be bought
        // again.
        itemHolder.subscribeButton.setText(isActivePlan ? "Active Plan" : plan.displayButton());
        itemHolder.subscribeButton.setEnabled(!isActivePlan);

        LinearLayout featuresContainer = itemHolder.featuresContainer;
        // Rows are recycled, so the old feature views must be removed, or features from an earlier
        // bind would pile up.
        featuresContainer.removeAllViews();
        List<String> features = plan.features;
        if (features != null) {
            for (String item : features)
            {
                String feature;
                if (item == null)
                {
                    feature = "";
                } else
                {
                    feature = item.trim();
                }

                // Null or blank features are skipped.
                if (!feature.isEmpty())
                {
                    TextView textView = new TextView(itemHolder.itemView.getContext());
                    textView.setText("* " + feature);
                    textView.setTextColor(itemHolder.itemView.getResources().getColor(R.color.text_muted));
                    textView.setTextSize(13.0F);
                    // Top padding of 4dp is converted to pixels and rounded: a density of 2.75
                    // gives 11.5, which truncates to 11 px.
                    textView.setPadding(0, (int) (4.0F * itemHolder.itemView.getResources().getDisplayMetrics().density + 0.5F), 0, 0);
                    featuresContainer.addView(textView);
                }
            }

        }

        // The row and the button get separate listeners; the last argument is 0 for the row and 1
        // for the button.
        itemHolder.itemView.setOnClickListener(new PlanClickListener(this, isActivePlan, plan, offer, 0));
        itemHolder.subscribeButton.setOnClickListener(new PlanClickListener(this, isActivePlan, plan, offer, 1));
        ViewUtils.makeAccessible(itemHolder.itemView);
    }

}
