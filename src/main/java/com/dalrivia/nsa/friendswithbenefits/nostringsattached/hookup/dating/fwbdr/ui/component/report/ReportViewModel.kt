/*
 * Sends a user report and exposes its progress as a Resource in result, which the report screen
 * observes.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.report

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.data.resource.DataRepository
import app.data.resource.Resource
import kotlinx.coroutines.launch
import app.ui.LocationViewModel

class ReportViewModel(
    private val dataRepository: DataRepository
) : LocationViewModel() {

    val result = MediatorLiveData<Resource<*>>()

    fun report(reason: String, detail: String, uid: Int) {
        // Set synchronously before the coroutine starts, so observers see Loading even if the flow
        // is slow to emit.
        result.value = Resource.Loading<Any>()
        viewModelScope.launch {
            // Each value the repository's flow emits replaces result in turn; collection stops
            // when viewModelScope is cancelled on clear.
            dataRepository.reportUser(reason, detail, uid).collect {
                result.value = it
            }
        }
    }

}
