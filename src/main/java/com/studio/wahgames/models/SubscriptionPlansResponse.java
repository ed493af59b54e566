package com.studio.wahgames.models;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonName;

public class SubscriptionPlansResponse {
    @JsonName("success")
    public boolean success;

    @JsonName("is_premium")
    public boolean premium;

    /**
     * Defaults to true, so a response without subscription_enabled reads as enabled.
     */
    @JsonName("subscription_enabled")
    public boolean subscriptionEnabled = true;

    @JsonName("message")
    public String message;

    @JsonName("active_product_id")
    public String activeProductId;

    @JsonName("results")
    public List<SubscriptionPlan> results;

    /**
     * Null results yield a new empty list.
     */
    public List<SubscriptionPlan> safeResults() {
        return results == null ? new ArrayList<SubscriptionPlan>() : results;
    }
}
