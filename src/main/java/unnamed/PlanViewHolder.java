package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One subscription plan row; SubscriptionPlanAdapter finds its views when it creates the row.
 */
public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView priceView;
    public TextView badgeView;
    public TextView subscribeButton;
    public LinearLayout featuresContainer;

    public PlanViewHolder(View itemView) {
        super(itemView);
    }
}
