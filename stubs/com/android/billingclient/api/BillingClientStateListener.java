/*
 * Stand-in for Play Billing (com.android.billingclient:billing, not served by the registries here):
 * the API shapes that the app calls, answering as a device where nothing has been paid for.
 */
package com.android.billingclient.api;

/** Hears how a connection to the billing service went. */
public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}
