/*
 * Holds the state of one user's profile screen in one LiveData holder per request kind. Each
 * public method sets its holder to Loading at once, then collects the matching repository flow in
 * viewModelScope and posts every emitted Resource to that holder. loadUserInfo fills userInfo,
 * which addFavorite later reads, so addFavorite has an effect only after a profile has loaded. The
 * other requests are independent of each other and may be called in any order.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SearchPreferenceBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import app.ui.LocationViewModel
import app.data.resource.DataRepository
import app.data.resource.Resource
import kotlinx.coroutines.launch

class UserInfoViewModel(repository: DataRepository) : LocationViewModel() {
    private var userId: Int = 0
    /**
     * Also the data source for addFavorite. When loadUserInfo is given a null id, this holder
     * receives an Error without any repository call.
     */
    val userInfo: MediatorLiveData<Resource<UserInfoBean>> = MediatorLiveData()
    val searchPreference: MediatorLiveData<Resource<SearchPreferenceBean>> = MediatorLiveData()
    val addFavoriteResult: MediatorLiveData<Resource<Int>> = MediatorLiveData()
    val removeFavoriteResult: MediatorLiveData<Resource<Int>> = MediatorLiveData()
    val selectResult: MediatorLiveData<Resource<SelectResultBean>> = MediatorLiveData()
    val viewedState: MediatorLiveData<Resource<Int>> = MediatorLiveData()

    fun addFavorite() {
        // Saves whatever userInfo currently holds; if nothing has loaded yet it returns without
        // touching addFavoriteResult, so no Loading or Error is shown.
        val model = userInfo.value?.data ?: return
        // Loading is set only after a model exists, before the coroutine starts, so observers see
        // it ahead of any emitted result.
        addFavoriteResult.value = Resource.Loading()
        viewModelScope.launch {
            repository.addFavorite(model)
                .collect {
                    addFavoriteResult.value = it
                }
        }
    }

    /**
     * 加载SearchPreference
     */
    fun loadSearchPreference(targetUid: Int) {
        searchPreference.value = Resource.Loading()
        viewModelScope.launch {
            repository.loadPreference(targetUid)
                .collect { response ->
                    searchPreference.value = response
                }
        }
    }

    /**
     * 加载UserInfo
     */
    fun loadUserInfo(targetUid: Int?) {
        // A null id produces an Error with a localized message and leaves userId and any load
        // already running as they were.
        if (targetUid == null) {
            userInfo.value = Resource.Error(Exception(App.instance.getString(R.string.err_uid_is_null)))
            return
        }
        // userId is recorded before the request starts, so it holds the last requested id even if
        // that load fails.
        userId = targetUid
        userInfo.value = Resource.Loading()
        viewModelScope.launch {
            repository.getUserInfo(targetUid)
                .collect { response ->
                    userInfo.value = response
                }
        }
    }

    /**
     * 取消收藏
     */
    fun removeFavorite(targetUid: Int) {
        removeFavoriteResult.value = Resource.Loading()
        viewModelScope.launch {
            repository.removeFavorite(targetUid)
                .collect { response ->
                    removeFavoriteResult.value = response
                }
        }
    }

    /**
     * 左右选择
     */
    fun selectAction(action: Int, targetUid: Int) {
        selectResult.value = Resource.Loading()
        viewModelScope.launch {
            repository.requestAction(action, targetUid)
                .collect { response ->
                    if (response is Resource.Success) {
                        // A Success with a null body still gets a bean carrying the chosen action;
                        // for example, action 1 with an empty body yields SelectResultBean(action
                        // = 1).
                        if (response.data == null) {
                            response.data = SelectResultBean(action = action)
                        } else {
                            // The emitted bean is changed in place, so it carries the action that
                            // was sent.
                            response.data?.action = action
                        }
                    }
                    // Loading and Error responses are passed on unchanged, without the action.
                    selectResult.value = response
                }
        }
    }

    /**
     * Follows the same Loading-then-collect pattern, filling viewedState with the repository's
     * viewed result for targetUid.
     */
    fun loadViewedState(targetUid: Int) {
        viewedState.value = Resource.Loading()
        viewModelScope.launch {
            repository.getViewedUser(targetUid).collect {
                viewedState.value = it
            }
        }
    }
}
