// Stand-in for Play Billing's purchase flow request, filled field by field as PlanPurchaseHandler does.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    public boolean packageNameSet;
    public SubscriptionUpdateParams updateParams;
    public List<String> subscriptionSkus;
    public List<ProductDetailsParams> productList;
}
