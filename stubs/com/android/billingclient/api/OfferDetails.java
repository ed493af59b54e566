// Stand-in for Play Billing's offer of a product: its token for the purchase flow, its id and its pricing.
package com.android.billingclient.api;

public final class OfferDetails {
    public final String token;
    /** The offer's id; null for a base plan's own offer. */
    public final String offerId;
    public final PricingPhases pricing;

    public OfferDetails(String token, String offerId, PricingPhases pricing) {
        this.token = token;
        this.offerId = offerId;
        this.pricing = pricing;
    }
}
