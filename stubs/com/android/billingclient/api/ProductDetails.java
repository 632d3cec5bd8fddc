/*
 * Stand-in for Play Billing (com.android.billingclient:billing, not served by the registries here):
 * the API shapes that the app calls, answering as a device where nothing has been paid for.
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.List;

/**
 * A product of the store's catalogue. The stand-in knows no prices: it answers only the id, the
 * type and, for a subscription, one offer to buy it with.
 */
public final class ProductDetails {
  private final String productId;
  private final String productType;
  @Nullable private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

  ProductDetails(String productId, String productType, @Nullable List<SubscriptionOfferDetails> offers) {
    this.productId = productId;
    this.productType = productType;
    this.subscriptionOfferDetails = offers == null ? null : Collections.unmodifiableList(offers);
  }

  public String getProductId() {
    return productId;
  }

  public String getProductType() {
    return productType;
  }

  /** The offers a subscription can be bought with; null for an in-app product. */
  @Nullable
  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return subscriptionOfferDetails;
  }

  @Override
  public String toString() {
    return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
  }

  public static final class SubscriptionOfferDetails {
    private final String basePlanId;
    private final String offerToken;

    SubscriptionOfferDetails(String basePlanId, String offerToken) {
      this.basePlanId = basePlanId;
      this.offerToken = offerToken;
    }

    public String getBasePlanId() {
      return basePlanId;
    }

    public String getOfferToken() {
      return offerToken;
    }
  }
}
