package unnamed;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.studio.wahgames.PremiumActivity;
import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.models.ApiStatusResponse;
import com.studio.wahgames.models.SubscriptionPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The premium screen's side of Play Billing: it connects the billing client, looks up the Play
 * products of the listed plans, hears how a purchase flow ends, and restores owned subscriptions.
 * A bought or restored subscription is stored as the premium state and posted to the server.
 * Billing answers on the main thread.
 */
public final class PremiumBillingController implements BillingClientStateListener, PurchasesUpdatedListener,
        ProductDetailsResponseListener, AcknowledgePurchaseResponseListener, Callback<ApiStatusResponse> {
    /** The context the billing client is made with. */
    public final Context context;
    /** The screen that shows what billing answers. */
    public final PremiumActivity secondary;
    /** The billing client, made by startBilling. */
    public BillingClient tertiary;
    /** The controller this one was made from by createChild, or null. */
    public final PremiumBillingController parent;
    /** Values bound on this controller by setLocalVariable. */
    public final HashMap<String, Object> locals = new HashMap<>();

    public PremiumBillingController(Context context, PremiumActivity host) {
        this(context, host, null);
    }

    private PremiumBillingController(Context context, PremiumActivity host, PremiumBillingController parent) {
        this.context = context;
        this.secondary = host;
        this.parent = parent;
    }

    /** A new controller over the same screen, with this one as its parent and no values bound. */
    public PremiumBillingController createChild() {
        return new PremiumBillingController(context, secondary, this);
    }

    public void setLocalVariable(String name, Object value) {
        locals.put(name, value);
    }

    /** The result's own message, or the fallback when it has none. */
    public static String getMessageOrDefault(BillingResult result, String fallback) {
        return result == null ? fallback : Config.orDefault(result.debugMessage, fallback);
    }

    public void startBilling() {
        if (tertiary == null) {
            tertiary = new BillingClient(context, this);
        }
        tertiary.startConnection(this);
    }

    /** Once connected, the listed plans' products and the owned subscriptions are looked up. */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            return;
        }
        querySubscriptions(secondary.plans);
        requestAd(null);
    }

    /**
     * Looks up the Play products of the plans; the screen then shows their prices. Before billing
     * is connected nothing is asked: the connection asks for the screen's plans.
     */
    public void querySubscriptions(List<SubscriptionPlan> plans) {
        if (tertiary == null || !tertiary.isReady() || plans == null) {
            return;
        }
        ArrayList<String> productIds = new ArrayList<>();
        for (SubscriptionPlan plan : plans) {
            if (plan != null && plan.productId != null && !plan.productId.trim().isEmpty()) {
                productIds.add(plan.productId.trim());
            }
        }
        if (productIds.isEmpty()) {
            return;
        }
        tertiary.queryProductDetailsAsync(new QueryProductDetailsParams(BillingClient.ProductType.SUBS, productIds), this);
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> products) {
        secondary.showPlans(result.responseCode == BillingClient.BillingResponseCode.OK ? products : null);
    }

    /**
     * Asks billing for the owned subscriptions. Any found make the device premium. With a message
     * (a restore the user asked for) the outcome is shown: found ones are posted to the server and
     * the message is shown when there are none; without one (a refresh) they are only stored.
     */
    public void requestAd(final String noneMessage) {
        if (tertiary == null || !tertiary.isReady()) {
            if (noneMessage != null) {
                show("Play Billing is still loading");
            }
            return;
        }
        tertiary.queryPurchasesAsync(new QueryPurchasesParams(BillingClient.ProductType.SUBS), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    if (noneMessage != null) {
                        show(getMessageOrDefault(result, "Could not restore purchases"));
                    }
                } else if (purchases != null && !purchases.isEmpty()) {
                    if (noneMessage != null) {
                        grant(purchases);
                    } else {
                        AdErrors.savePremiumState(secondary, purchases.get(purchases.size() - 1).productId, true);
                        secondary.plansAdapter.setActivePlan(AdErrors.activeProductId(secondary), true);
                        secondary.updatePremiumStatus();
                    }
                } else if (noneMessage != null) {
                    show(noneMessage);
                }
            }
        });
    }

    /** Restore: the owned subscriptions, while the spinner shows. */
    public void restore() {
        secondary.progressBar.setVisibility(View.VISIBLE);
        requestAd("No purchases to restore");
    }

    /** How a purchase flow ended: bought subscriptions make the device premium. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            grant(purchases);
        } else {
            show(getMessageOrDefault(result, "The purchase was not completed"));
        }
    }

    /**
     * Stores the premium state, acknowledges the purchases not yet acknowledged, posts each to the
     * server and says premium is active.
     */
    private void grant(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            AdErrors.savePremiumState(secondary, purchase.productId, true);
            if (!purchase.acknowledged) {
                tertiary.acknowledgePurchase(new AcknowledgePurchaseParams(purchase.purchaseToken), this);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("device_id", Analytics.getDeviceId(secondary));
            body.put("product_id", purchase.productId);
            body.put("purchase_token", purchase.purchaseToken);
            ApiClient.get().saveSubscriptionPurchase(body).enqueue(this);
        }
        show("Premium is active");
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Config.showToast(secondary, getMessageOrDefault(result, "Could not confirm the purchase"));
        }
    }

    /** The server took the purchase: the plans are reloaded so they show its active plan. */
    @Override
    public void onResponse(Call<ApiStatusResponse> call, Response<ApiStatusResponse> response) {
        if (response.isSuccessful() && !secondary.isFinishing()) {
            secondary.loadPlans(false);
        }
    }

    /** The premium state is already stored, so a failed post changes nothing on the screen. */
    @Override
    public void onFailure(Call<ApiStatusResponse> call, Throwable error) {
    }

    /** Hides the spinner, shows the stored premium state and the message. */
    private void show(String message) {
        secondary.runOnUiThread(new DispatchRunnable(secondary, 25, message));
    }
}
