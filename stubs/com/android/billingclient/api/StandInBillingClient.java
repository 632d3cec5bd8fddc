/*
 * Stand-in for Play Billing (com.android.billingclient:billing, not served by the registries here):
 * the API shapes that the app calls, answering as a device where nothing has been paid for.
 */
package com.android.billingclient.api;

import android.app.Activity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The client that BillingClient.Builder makes: connecting succeeds, the owned purchases are those a
 * test put in {@link BillingStandIn} (none otherwise), the catalogue knows any product asked for,
 * and a purchase flow answers that billing is unavailable.
 */
final class StandInBillingClient extends BillingClient {
  /** The offer token of the one offer the stand-in catalogue gives each subscription. */
  static final String OFFER_TOKEN = "stand-in-offer";

  private final PurchasesUpdatedListener purchasesUpdatedListener;
  private volatile boolean ready;

  StandInBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  private static BillingResult result(int responseCode, String debugMessage) {
    return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
  }

  private static BillingResult disconnected() {
    return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
  }

  @Override
  public boolean isReady() {
    return ready;
  }

  @Override
  public void startConnection(BillingClientStateListener listener) {
    // Play Billing binds to its service and calls the listener later. Here the listener runs
    // before startConnection returns, so isReady is already true inside onBillingSetupFinished.
    ready = true;
    listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
  }

  @Override
  public void endConnection() {
    ready = false;
  }

  @Override
  public BillingResult isFeatureSupported(String feature) {
    if (!ready) {
      return disconnected();
    }
    // Here any feature string, named in FeatureType or not, answers OK once connected. Play
    // Billing answers by what the store on the device supports.
    return result(BillingResponseCode.OK, "");
  }

  @Override
  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
    if (!ready) {
      listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList());
      return;
    }
    listener.onQueryPurchasesResponse(
        result(BillingResponseCode.OK, ""), BillingStandIn.purchases(params.getProductType()));
  }

  @Override
  public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
    if (!ready) {
      listener.onProductDetailsResponse(disconnected(), Collections.emptyList());
      return;
    }
    List<ProductDetails> details = new ArrayList<>();
    for (QueryProductDetailsParams.Product product : params.getProductList()) {
      List<ProductDetails.SubscriptionOfferDetails> offers = null;
      if (ProductType.SUBS.equals(product.getProductType())) {
        offers = Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("base", OFFER_TOKEN));
      }
      details.add(new ProductDetails(product.getProductId(), product.getProductType(), offers));
    }
    listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
  }

  /** Nothing can be bought here: the flow does not open, and the listener hears nothing. */
  @Override
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!ready) {
      return disconnected();
    }
    return result(BillingResponseCode.BILLING_UNAVAILABLE, "Play Billing is not available in this build.");
  }

  @Override
  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
    if (!ready) {
      listener.onAcknowledgePurchaseResponse(disconnected());
      return;
    }
    boolean known = BillingStandIn.acknowledge(params.getPurchaseToken());
    listener.onAcknowledgePurchaseResponse(known
        ? result(BillingResponseCode.OK, "")
        : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token."));
  }
}
