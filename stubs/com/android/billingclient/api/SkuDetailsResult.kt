// Stand-in for billing-ktx's SkuDetailsResult (billing-ktx 4.x isn't served here): the result of a
// SKU details query, as the plain billing client hands it to its listener.
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)
