// Stand-in for Play Billing's client: it connects at once and answers unpaid (no product offered, no purchase owned, no purchase flow succeeds) unless a test sets testProducts or testPurchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {
    /** The products the store offers. Empty, so no plan can be bought; only tests add to it. */
    public static final List<ProductDetails> testProducts = new CopyOnWriteArrayList<>();
    /** The purchases the account owns. Empty, so the app stays unpaid; only tests add to it. */
    public static final List<Purchase> testPurchases = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /** Every listener hears back on the main looper, as from the real service. */
    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        final BillingResult result;
        final List<ProductDetails> found = new ArrayList<>();
        if (!ready) {
            result = disconnected();
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
            for (ProductDetails product : testProducts) {
                if (product.productType.equals(params.productType) && params.productIds.contains(product.productId)) {
                    found.add(product);
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onProductDetailsResponse(result, found);
            }
        });
    }

    /** Owned purchases are subscriptions, the only kind the stand-in offers. */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        final BillingResult result;
        final List<Purchase> owned = new ArrayList<>();
        if (!ready) {
            result = disconnected();
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
            if (ProductType.SUBS.equals(params.productType)) {
                owned.addAll(testPurchases);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(result, owned);
            }
        });
    }

    /**
     * Opens no purchase screen. An offered product's flow ends with the owned purchases of that
     * product, or, when there are none, as cancelled by the user with no purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        ProductDetails details = params.productList.get(0).details;
        if (!testProducts.contains(details)) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "The product is not offered");
        }
        final List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (purchase.productId.equals(details.productId)) {
                bought.add(purchase);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (bought.isEmpty()) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not completed"), null);
                } else {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), bought);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        BillingResult outcome = ready
                ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token")
                : disconnected();
        if (ready) {
            for (Purchase purchase : testPurchases) {
                if (purchase.purchaseToken.equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    outcome = new BillingResult(BillingResponseCode.OK, "");
                }
            }
        }
        final BillingResult result = outcome;
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
