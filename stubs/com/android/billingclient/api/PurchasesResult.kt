/*
 * Stand-in for Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx, not served
 * by the registries here): the API shapes that the app calls.
 */
package com.android.billingclient.api

/** The answer to [queryPurchasesAsync]: the result and the owned purchases of the asked type. */
data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)
