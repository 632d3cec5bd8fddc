/*
 * Stand-in for Play Billing (com.android.billingclient:billing, not served by the registries here):
 * the API shapes that the app calls, answering as a device where nothing has been paid for.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;

/**
 * The connection to the store's billing service. The builder makes the stand-in client
 * ({@link StandInBillingClient}), which answers as a device where nothing has been paid for.
 */
public abstract class BillingClient {

  @NonNull
  public static Builder newBuilder(@NonNull Context context) {
    return new Builder(context);
  }

  public abstract boolean isReady();

  public abstract void startConnection(@NonNull BillingClientStateListener listener);

  public abstract void endConnection();

  @NonNull
  public abstract BillingResult isFeatureSupported(@NonNull @FeatureType String feature);

  public abstract void queryPurchasesAsync(
      @NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener);

  public abstract void queryProductDetailsAsync(
      @NonNull QueryProductDetailsParams params, @NonNull ProductDetailsResponseListener listener);

  @NonNull
  public abstract BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params);

  public abstract void acknowledgePurchase(
      @NonNull AcknowledgePurchaseParams params, @NonNull AcknowledgePurchaseResponseListener listener);

  public static final class Builder {
    private final Context context;
    private PurchasesUpdatedListener listener;
    private boolean pendingPurchasesEnabled;

    private Builder(Context context) {
      this.context = context;
    }

    @NonNull
    public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    @NonNull
    public Builder enablePendingPurchases() {
      this.pendingPurchasesEnabled = true;
      return this;
    }

    @NonNull
    public BillingClient build() {
      if (context == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      }
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      if (!pendingPurchasesEnabled) {
        throw new IllegalArgumentException("Support for pending purchases must be enabled.");
      }
      // Unlike Play Billing, whose builder gives a client bound to the Play Store, this always
      // gives StandInBillingClient, which finds only the purchases put in BillingStandIn.
      return new StandInBillingClient(listener);
    }
  }

  public @interface BillingResponseCode {
    int SERVICE_TIMEOUT = -3;
    int FEATURE_NOT_SUPPORTED = -2;
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;
    int DEVELOPER_ERROR = 5;
    int ERROR = 6;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
    int NETWORK_ERROR = 12;
  }

  public @interface ProductType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  public @interface FeatureType {
    String SUBSCRIPTIONS = "subscriptions";
  }
}
