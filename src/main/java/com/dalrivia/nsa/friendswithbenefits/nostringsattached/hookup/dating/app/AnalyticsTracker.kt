/*
 * Each public method names one Firebase event and passes its fields as string pairs to log. The
 * purchase events all carry the store's product id.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app

import android.content.Context
import android.os.Bundle
import com.android.billingclient.api.BillingResult
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports API answers and the steps of a purchase to Firebase Analytics. */
object AnalyticsTracker {
    fun logApiError(context: Context, url: String, msg: String) =
        log(context, "api_error", "url" to url, "msg" to msg)

    fun logRechargeRequest(context: Context, productId: String) =
        log(context, "recharge_request", "product_id" to productId)

    fun logRechargeLaunch(context: Context, productId: String) =
        log(context, "recharge_launch", "product_id" to productId)

    fun logRechargePaySuccess(context: Context, productId: String) =
        log(context, "recharge_pay_success", "product_id" to productId)

    fun logRechargeSuccess(context: Context, productId: String) =
        log(context, "recharge_success", "product_id" to productId)

    /**
     * The numeric response code is sent as text because log only accepts string values. The debug
     * message goes along unchanged.
     */
    fun logRechargeError(context: Context, productId: String, result: BillingResult) = log(
        context, "recharge_error", "product_id" to productId,
        "code" to result.responseCode.toString(), "msg" to result.debugMessage
    )

    /**
     * A fresh Bundle is built for each event. If a key appears twice in params, the later value
     * overwrites the earlier one.
     */
    private fun log(context: Context, event: String, vararg params: Pair<String, String>) {
        FirebaseAnalytics.getInstance(context).logEvent(event, Bundle().apply {
            params.forEach { (key, value) -> putString(key, value) }
        })
    }
}
