/*
 * Sends feedback through DataRepository.reportUser and publishes each Resource it emits to
 * resultLiveData. FeedbackActivity observes that LiveData.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.setting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import app.data.resource.DataRepository
import app.data.resource.Resource
import kotlinx.coroutines.launch

class FeedbackViewModel(private val dataRepository: DataRepository) : LocationViewModel() {
    val resultLiveData = MediatorLiveData<Resource<*>>()

    fun submitFeedback(title: String, detail: String) {
        // Loading is set synchronously before the coroutine starts, so observers see it at once.
        resultLiveData.value = Resource.Loading<Any>()

        viewModelScope.launch {
            dataRepository.reportUser(title, detail, -1)
                .collect {
                    // Each emission replaces the previous value. viewModelScope runs on the main
                    // dispatcher, so setting value directly is allowed.
                    resultLiveData.value = it
                }
        }
    }
}
