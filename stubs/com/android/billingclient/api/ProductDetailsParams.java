// Stand-in for Play Billing's product in a purchase flow: the product and the token of the chosen offer.
package com.android.billingclient.api;

import unnamed.MultiRoleTask;

public final class ProductDetailsParams {
    public final ProductDetails details;
    public final String offerToken;

    /** From the builder that PlanPurchaseHandler fills: the product in primary, the offer token in secondary. */
    public ProductDetailsParams(MultiRoleTask builder) {
        this.details = (ProductDetails) builder.primary;
        this.offerToken = (String) builder.secondary;
    }
}
