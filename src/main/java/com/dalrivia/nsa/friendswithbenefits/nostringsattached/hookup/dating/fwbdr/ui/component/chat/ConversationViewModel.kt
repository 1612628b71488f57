/*
 * Loads one user's info for the chat screen. It sets Loading, then republishes each Resource the
 * repository flow emits through resourceState, which the activity observes.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.chat

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.data.resource.DataRepository
import app.data.resource.Resource
import kotlinx.coroutines.launch
import app.ui.LocationViewModel

class ConversationViewModel(
    private val dataRepository: DataRepository
) : LocationViewModel() {

    val resourceState = MediatorLiveData<Resource<Any?>>()

    // 获取用户信息
    fun loadUser(uid: Int?) {
        // A null uid does nothing. Each non-null call launches a new collector in viewModelScope.
        uid?.let {
            resourceState.value = Resource.Loading()
            viewModelScope.launch {
                dataRepository.getUserInfo(it).collect { res ->
                    resourceState.value = res
                }
            }
        }
    }

}
