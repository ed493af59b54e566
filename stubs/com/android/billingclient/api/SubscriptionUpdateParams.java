// Stand-in for Play Billing's subscription update part of a purchase flow.
package com.android.billingclient.api;

public final class SubscriptionUpdateParams {
    public final int replacementMode;

    public SubscriptionUpdateParams(int replacementMode) {
        this.replacementMode = replacementMode;
    }
}
