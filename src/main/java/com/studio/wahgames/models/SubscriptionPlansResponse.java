/*
 * Gson holder for the list of subscription plans, the user's premium state, the active product id
 * and a server message.
 */
package com.studio.wahgames.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubscriptionPlansResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("is_premium")
    public boolean premium;

    /**
     * Defaults to true, so a response that omits "subscription_enabled" leaves subscriptions
     * enabled.
     */
    @SerializedName("subscription_enabled")
    public boolean subscriptionEnabled = true;

    @SerializedName("message")
    public String message;

    @SerializedName("active_product_id")
    public String activeProductId;

    @SerializedName("results")
    public List<SubscriptionPlan> results;

    /**
     * Returns a new empty list when "results" is missing.
     */
    public List<SubscriptionPlan> safeResults() {
        return results == null ? new ArrayList<SubscriptionPlan>() : results;
    }
}
