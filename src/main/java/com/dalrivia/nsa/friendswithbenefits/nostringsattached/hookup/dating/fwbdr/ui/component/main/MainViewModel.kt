/*
 * Exposes profile options, a chat token and progress to the UI as LiveData, each load running as a
 * viewModelScope coroutine that collects a repository Flow and copies every emission into its
 * LiveData. Construction starts the options, chat token and shared-user loads in that order, so
 * values can arrive as soon as the view model exists. submitData sends a payload and, on Success,
 * posts a ConnectionEvent on the app-wide event bus.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ProfileOptionsItem
import app.data.resource.ConnectionEvent
import app.data.resource.DataRepository
import app.data.resource.Resource
import app.ui.LocationViewModel
import app.ui.common.PreferenceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class MainViewModel(private val dataRepository: DataRepository) : LocationViewModel() {

    // 进度LiveData
    val progress = MediatorLiveData<Int>()

    /**
     * Assigned with value rather than postValue, which works because viewModelScope collects on
     * the main thread.
     */
    val chatToken = MediatorLiveData<Resource<String>>()

    // 选项列表
    val profileOptions = MediatorLiveData<Resource<List<ProfileOptionsItem>>>()

    init {
        loadOptions()
        loadChatToken()
        loadSharedUid()
    }

    // 状态数据获取
    private fun loadChatToken() {
        viewModelScope.launch {
            dataRepository.getChatToken().collect { resource ->
                chatToken.value = resource
            }
        }
    }

    private fun loadSharedUid() {
        viewModelScope.launch {
            dataRepository.getUserInfo(PreferenceUtils.getInt(App.instance, "shared_uid")).collect { resource ->
            }
        }
    }

    // 选项加载成功后处理
    private fun handleOptions(options: List<ProfileOptionsItem>) {
    }

    fun loadOptions() {
        // Set before launching, so observers see Loading at once, including on a repeat call.
        profileOptions.value = Resource.Loading()

        viewModelScope.launch {
            dataRepository.getProfileOptions().collect { resource ->
                if (resource is Resource.Success) {
                    // Runs before the LiveData update, so its work is done by the time observers
                    // receive the Success.
                    handleOptions(resource.data)
                }
                profileOptions.value = resource
            }
        }
    }

    fun submitData(tid: String, data: String) {
        viewModelScope.launch {
            // Loading and error emissions are ignored here, and only a Success posts the event.
            dataRepository.sendData(0, tid, data).collect { response ->
                if (response is Resource.Success) {
                    LiveEventBus.get(ConnectionEvent::class.java).post(ConnectionEvent())
                }

            }
        }
    }

    fun refreshChatToken() {
        viewModelScope.launch {
            // This and loadChatToken both write chatToken, so the most recent emission from
            // either flow is what observers see.
            dataRepository.refreshChatToken().collect { resource ->
                chatToken.value = resource
            }
        }

    }

}
