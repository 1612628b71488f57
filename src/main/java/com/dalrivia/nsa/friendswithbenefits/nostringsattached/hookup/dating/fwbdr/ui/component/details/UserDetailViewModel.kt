/*
 * Runs member actions and fetches my earlier state for a member through the repository. Each
 * Resource that a flow emits is relayed into a LiveData that the detail screen observes.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import app.ui.LocationViewModel

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean

import app.data.resource.DataRepository
import app.data.resource.Resource

import kotlinx.coroutines.launch

/** 用户资料详情页 ViewModel：执行操作并发布结果. */
class UserDetailViewModel(
    private val dataRepository: DataRepository
) : LocationViewModel() {

    val actionResult = MediatorLiveData<Resource<SelectResultBean>>()
    val viewedState = MediatorLiveData<Resource<Int>>()

    fun performAction(type: Int, userId: Int) {
        // Loading is set synchronously, before the coroutine starts, so observers see it at once,
        // even before the repository flow emits.
        actionResult.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.requestAction(type, userId).collect {
                // a successful result always carries the performed action
                if (it is Resource.Success) {
                    if (it.data == null) {
                        it.data = SelectResultBean(action = type)
                    } else {
                        // Whatever action the server returned is overwritten with the requested
                        // type, so observers read back the type they asked for.
                        it.data?.action = type
                    }
                }
                // Loading and Error results pass through unchanged, and each emission replaces the
                // previous value.
                actionResult.value = it
            }
        }
    }

    /** My earlier action on this member (0 none, 1 like, 2 pass, 3 block), which restores the menu. */
    fun loadViewedState(userId: Int) {
        viewModelScope.launch {
            // Each call launches a new collection into the same LiveData, so with overlapping
            // calls the value left is whichever emitted last.
            dataRepository.getViewedUser(userId).collect { viewedState.value = it }
        }
    }
}
