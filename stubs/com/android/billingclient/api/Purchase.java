// Stand-in for Play Billing's purchase of a subscription; only tests make one (see BillingClient.testPurchases).
package com.android.billingclient.api;

public final class Purchase {
    public final String productId;
    public final String purchaseToken;
    public boolean acknowledged;

    public Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
