// Stand-in for Play Billing's pricing phases of an offer; the last one is the recurring price.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class PricingPhases {
    public final ArrayList<PricingPhase> phases;

    public PricingPhases(ArrayList<PricingPhase> phases) {
        this.phases = phases;
    }
}
