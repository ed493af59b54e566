// Stand-in for Play Billing's product details (the app's ProductOffer): a subscription with one offer at one price per billing period; only tests make one (see BillingClient.testProducts).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    /** The subscription offers. */
    public final List<OfferDetails> offers;
    /** The one-time purchase offer, which a subscription has not. */
    public final OfferDetails oneTimeOffer;
    public final JSONObject json;

    /** A subscription offered at formattedPrice per billingPeriod (an ISO 8601 period such as P1M). */
    public ProductDetails(String productId, String formattedPrice, String billingPeriod) {
        this.productId = productId;
        this.productType = BillingClient.ProductType.SUBS;
        ArrayList<PricingPhase> phases = new ArrayList<>();
        phases.add(new PricingPhase(formattedPrice, billingPeriod));
        this.offers = Collections.singletonList(new OfferDetails(UUID.randomUUID().toString(), null, new PricingPhases(phases)));
        this.oneTimeOffer = null;
        JSONObject object = new JSONObject();
        try {
            object.put("productId", productId).put("type", productType);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        this.json = object;
    }

    public OfferDetails getOfferDetails() {
        return oneTimeOffer;
    }
}
