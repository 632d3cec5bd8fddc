/*
 * Stand-in for Play Billing (com.android.billingclient:billing, not served by the registries here):
 * the API shapes that the app calls, answering as a device where nothing has been paid for.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in's store of owned purchases, per product type. It starts empty and only a test's
 * own call fills it; every client that the builder makes answers from it.
 */
public final class BillingStandIn {
  private static final Map<String, List<Purchase>> purchases = new HashMap<>();

  private BillingStandIn() {}

  /** Makes purchases the owned purchases of productType ("inapp" or "subs"). For tests. */
  public static synchronized void setPurchases(
      @BillingClient.ProductType String productType, List<Purchase> owned) {
    purchases.put(productType, new ArrayList<>(owned));
  }

  /** Forgets every purchase that a test set. */
  public static synchronized void clear() {
    purchases.clear();
  }

  static synchronized List<Purchase> purchases(String productType) {
    List<Purchase> owned = purchases.get(productType);
    return owned == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(owned));
  }

  /**
   * Marks the purchase with purchaseToken acknowledged; false when no purchase has that token. The
   * JSON is rewritten but the signature kept (nothing here can sign), so a test that checks
   * signatures sets its purchases acknowledged already.
   */
  static synchronized boolean acknowledge(String purchaseToken) {
    for (List<Purchase> owned : purchases.values()) {
      for (int i = 0; i < owned.size(); i++) {
        Purchase purchase = owned.get(i);
        if (purchase.getPurchaseToken().equals(purchaseToken)) {
          try {
            JSONObject json = new JSONObject(purchase.getOriginalJson());
            json.put("acknowledged", true);
            owned.set(i, new Purchase(json.toString(), purchase.getSignature()));
          } catch (JSONException e) {
            throw new IllegalStateException(e);
          }
          return true;
        }
      }
    }
    return false;
  }
}
