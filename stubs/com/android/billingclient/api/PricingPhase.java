// Stand-in for Play Billing's pricing phase: a formatted price per ISO 8601 billing period.
package com.android.billingclient.api;

public final class PricingPhase {
    public final String formattedPrice;
    public final String billingPeriod;

    public PricingPhase(String formattedPrice, String billingPeriod) {
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
    }
}
