// Stand-in for Play Billing's product details query: the product ids of one product type.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    public final String productType;
    public final List<String> productIds;

    public QueryProductDetailsParams(String productType, List<String> productIds) {
        this.productType = productType;
        this.productIds = productIds;
    }
}
