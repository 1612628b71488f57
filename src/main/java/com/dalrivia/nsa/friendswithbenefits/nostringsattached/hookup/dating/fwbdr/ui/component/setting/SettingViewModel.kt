/*
 * Backs a settings screen with three LiveData results, each set to Loading before its asynchronous
 * work starts and then overwritten by the outcome. Password and profile requests collect
 * repository flows in viewModelScope and forward every emitted Resource unchanged. The purchase
 * query connects a billing client first, then turns its subscription query into Success or Error.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.data.resource.DataRepository
import app.data.resource.Resource
import kotlinx.coroutines.launch
import app.ui.common.CryptoUtils

class SettingViewModel  constructor(private val dataRepository: DataRepository):
    LocationViewModel() {

    val updateResult = MediatorLiveData<Resource<Any>>()
    val passwordResult = MediatorLiveData<Resource<*>>()
    fun verifyPassword(pwd: String) {
        passwordResult.value = Resource.Loading<Any>()
        viewModelScope.launch {
            // Only the MD5 digest of pwd is passed to deleteAccount, and each emitted Resource
            // replaces the previous value, so observers end on the last emission.
            dataRepository.deleteAccount(CryptoUtils.MD5(pwd)).collect {
                passwordResult.value = it
            }
        }
    }

    fun updateProfile(tid: String, data: String) {
        updateResult.value = Resource.Loading()
        viewModelScope.launch {
            // Emissions are forwarded in order, so updateResult holds whatever the flow emitted
            // last.
            dataRepository.sendData(0, tid, data).collect {
                updateResult.value = it
            }
        }

    }
    val purchaseResult = MediatorLiveData<Resource<Purchase.PurchasesResult>>()
    fun queryPurchases( billingClient: BillingClient) {

        purchaseResult.value = Resource.Loading()
        // Purchases are queried only after the connection callback fires, so purchaseResult stays
        // Loading until setup finishes or the service disconnects.
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                viewModelScope.launch {
                    val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)

                    // The setup billingResult parameter is not inspected; only the query's own
                    // response code decides between Success and Error.
                    if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchaseResult.value = Resource.Success(result)
                    } else {
                        purchaseResult.value = Resource.Error(Exception(result.billingResult.debugMessage))
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Disconnection posts an Error with an empty Exception, so observers get no
                // message text.
                purchaseResult.value = Resource.Error(Exception())
            }
        })

    }
}
