/*
 * Stand-in for Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx, not served
 * by the registries here): the API shapes that the app calls.
 */
package com.android.billingclient.api

/** The answer to [queryProductDetails]: the result and the details found, if any. */
data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)
