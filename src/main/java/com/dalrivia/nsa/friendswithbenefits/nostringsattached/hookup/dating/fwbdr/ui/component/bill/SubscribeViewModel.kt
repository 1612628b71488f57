package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.bill

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.data.resource.DataRepository
import app.data.resource.Resource
import app.ui.LocationViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.RechargeItemBean
import kotlinx.coroutines.launch

/**
 * Buying VIP: the plans on sale, an order on the backend for the plan picked, the plan's details
 * from the store, and the store's answer reported back on the order. VIP comes only from the
 * backend accepting a purchase; where no store answers, the query fails and nothing is bought.
 */
class SubscribeViewModel(private val dataRepository: DataRepository) : LocationViewModel() {

    val rechargeList = MediatorLiveData<Resource<List<RechargeItemBean>>>()
    val createOrderResult = MediatorLiveData<Resource<Pair<Int, RechargeItemBean>>>()
    val skuDetailResult = MediatorLiveData<Resource<SkuDetailsResult>>()
    val paySuccessResult = MediatorLiveData<Resource<Any>>()
    val payErrorResult = MediatorLiveData<Resource<Any>>()

    /** The backend's id of the order being paid. */
    private var orderId = 0

    init {
        rechargeList.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.getPayList().collect { rechargeList.value = it }
        }
    }

    fun setSelectedItem(item: RechargeItemBean) {
        createOrderResult.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.createOrder(item.id, item.price).collect {
                createOrderResult.value = when (it) {
                    is Resource.Success -> Resource.Success(Pair(it.data, item))
                    is Resource.Error -> Resource.Error(it.throwable)
                    is Resource.Loading -> Resource.Loading()
                }
            }
        }
    }

    fun startPay(billingClient: BillingClient, order: Pair<Int, RechargeItemBean>) {
        orderId = order.first
        skuDetailResult.value = Resource.Loading()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    skuDetailResult.postValue(Resource.Error(Exception(billingResult.debugMessage)))
                    return
                }
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(listOf(order.second.product_id))
                    .setType(BillingClient.SkuType.SUBS)
                    .build()
                billingClient.querySkuDetailsAsync(params) { result, list ->
                    skuDetailResult.postValue(
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            Resource.Success(SkuDetailsResult(result, list))
                        } else {
                            Resource.Error(Exception(result.debugMessage))
                        }
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                val lost = Exception("The store's billing service disconnected")
                skuDetailResult.postValue(Resource.Error(lost))
            }
        })
    }

    /**
     * Hands the store's purchase to the backend, which checks it and grants VIP.
     */
    fun saveOrder(transactionId: String, purchaseJson: String) {
        paySuccessResult.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.sendData(orderId, transactionId, purchaseJson).collect {
                paySuccessResult.value = it
            }
        }
    }

    /** Reports how the payment of the order ended, e.g. 3 when it failed. */
    fun setPayState(state: Int) {
        payErrorResult.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.reportPayResult(orderId, state).collect { payErrorResult.value = it }
        }
    }
}
