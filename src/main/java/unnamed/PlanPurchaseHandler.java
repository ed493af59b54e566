/*
 * Starts a subscription purchase for a chosen plan through the billing client held by the
 * activity's PremiumBillingController. It stops on a missing plan, a client that is absent or not
 * ready, or a plan without an offer token. Otherwise it builds one ProductDetailsParams from the
 * first offer's token, validates it, builds BillingFlowParams and launches the billing flow. A
 * null plan is reported by toast; later problems go to the host activity's showError or to the
 * logger.
 */
package unnamed;

import android.text.TextUtils;

import com.android.billingclient.api.*;
import com.studio.wahgames.PremiumActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlanPurchaseHandler {
    public final PremiumActivity activity;

    public PlanPurchaseHandler(PremiumActivity activity) {
        this.activity = activity;
    }

    public void launchPurchase(ProductDetails plan) {
        if (plan == null) {
            Config.showToast(activity, "This plan is not active in Play Console yet");
            return;
        }
        PremiumBillingController billing = activity.billingManager;
        // The controller's secondary field holds the host activity and tertiary the BillingClient;
        // either may be null, which is checked below.
        PremiumActivity host = (PremiumActivity) billing.secondary;
        BillingClient client = (BillingClient) billing.tertiary;
        if (client != null && client.isReady()) {
            List offers = plan.offers;
            String offerToken;
            // Only the first offer is used; a missing or empty offer list yields an empty token,
            // which stops the purchase with an error message.
            if (offers != null && !offers.isEmpty()) {
                offerToken = ((OfferDetails) offers.get(0)).token;
            } else {
                offerToken = "";
            }
            if (offerToken.isEmpty()) {
                if (host != null) {
                    host.showError("No Play Store offer is active for this plan");
                    return;
                }
                return;
            }
            MultiRoleTask params = new MultiRoleTask(2);
            params.primary = plan;
            if (plan.getOfferDetails() != null) {
                plan.getOfferDetails().getClass();
                String offerId = plan.getOfferDetails().offerId;
                if (offerId != null) {
                    params.secondary = offerId;
                }
            }
            if (TextUtils.isEmpty(offerToken)) {
                Logger.error("offerToken can not be empty");
                return;
            }
            params.secondary = offerToken;
            if ((ProductDetails) params.primary == null) {
                Assertions.error("ProductDetails is required for constructing ProductDetailsParams.");
                return;
            }
            // The single plan is copied into a mutable list so the emptiness and per-item null
            // checks below run over it.
            List paramList = Collections.singletonList(new ProductDetailsParams(params));
            ArrayList mutableList = new ArrayList<>(paramList);
            boolean empty = mutableList.isEmpty();
            if (empty) {
                Logger.error("Details of the products must be provided.");
                return;
            }
            int size = mutableList.size();
            int index = 0;
            while (index < size) {
                Object item = mutableList.get(index);
                index++;
                if ((ProductDetailsParams) item == null) {
                    Logger.error("ProductDetailsParams cannot be null.");
                    return;
                }
            }
            BillingFlowParams flowParams = new BillingFlowParams();
            // packageNameSet is true only when the first product's JSON has a non-empty
            // packageName.
            flowParams.packageNameSet = !empty && !((ProductDetailsParams) mutableList.get(0)).details.json.optString("packageName").isEmpty();
            boolean oldPurchaseFlag = !TextUtils.isEmpty((CharSequence) null) || !TextUtils.isEmpty((CharSequence) null);
            boolean empty1 = TextUtils.isEmpty((CharSequence) null);
            if (oldPurchaseFlag && !empty1) {
                Logger.error("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                return;
            }
            flowParams.updateParams = new SubscriptionUpdateParams(3);
            flowParams.subscriptionSkus = new ArrayList<>();
            flowParams.productList = FrozenList.copyOf(mutableList);
            BillingResult result = ((BillingClient) billing.tertiary).launchBillingFlow(activity, flowParams);
            // A response code other than 0, the billing OK code, means the flow did not open; the
            // result's message is shown, or the fixed fallback text.
            if (result.responseCode != 0 && host != null) {
                host.showError(PremiumBillingController.getMessageOrDefault(result, "Could not open Play purchase"));
            }
            return;
        }
        // Reached when the client is null or not yet ready.
        if (host != null) {
            host.showError("Play Billing is still loading");
        }
    }
}
