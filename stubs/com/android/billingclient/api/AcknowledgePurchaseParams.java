/*
 * Stand-in for Play Billing (com.android.billingclient:billing, not served by the registries here):
 * the API shapes that the app calls, answering as a device where nothing has been paid for.
 */
package com.android.billingclient.api;

/** The purchase that BillingClient#acknowledgePurchase acknowledges. */
public final class AcknowledgePurchaseParams {
  private final String purchaseToken;

  private AcknowledgePurchaseParams(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public static final class Builder {
    private String purchaseToken;

    private Builder() {}

    public Builder setPurchaseToken(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    public AcknowledgePurchaseParams build() {
      if (purchaseToken == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }
      return new AcknowledgePurchaseParams(purchaseToken);
    }
  }
}
