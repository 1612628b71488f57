/*
 * Drives a match screen by loading a user list into usersLiveData and sending per-user actions to
 * DataRepository. Each request runs in a coroutine on viewModelScope, so it ends when the view
 * model is cleared. Like and pass set selectLiveData to Loading first, record the chosen user in
 * currentUser, then mirror every emitted Resource; ignore sends its action and publishes nothing.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import app.data.resource.DataRepository
import app.data.resource.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Action codes go to the repository as they stand; like and pass results go to
 * selectLiveData, and the user list goes to usersLiveData.
 */
class MatchViewModel(private val dataRepository: DataRepository) : LocationViewModel(){

    /**
     * Set only by likeUser and passUser before their request starts, so an observer of
     * selectLiveData can read which user the latest result refers to; it keeps the last user even
     * when that request fails.
     */
    var currentUser: UserInfoBean? = null
        private set
    val usersLiveData = MediatorLiveData<Resource<List<UserInfoBean>>>()
    val selectLiveData = MediatorLiveData<Resource<SelectResultBean>>()

    fun ignoreUser(bean: UserInfoBean) {
        viewModelScope.launch {
            // The collect body is empty, so whatever the flow emits is dropped and no LiveData
            // shows the outcome.
            dataRepository.requestAction(3, bean.uid).collect {
            }
        }
    }

    fun passUser(user: UserInfoBean?) {
        // A null user returns before Loading is posted, so selectLiveData keeps its previous
        // value.
        if (user == null) return
        selectLiveData.value = Resource.Loading()
        currentUser = user
        viewModelScope.launch {
            dataRepository.requestAction(2, user.uid).collect {
                selectLiveData.value = it
            }
        }
    }

    fun likeUser(user: UserInfoBean?) {
        if (user == null) return
        selectLiveData.value = Resource.Loading()
        currentUser = user
        viewModelScope.launch {
            dataRepository.requestAction(1, user.uid).collect {
                selectLiveData.value = it
            }
        }
    }

    fun loadUsers() {
        usersLiveData.value = Resource.Loading()
        viewModelScope.launch {
            dataRepository.getUsers().collect {
                usersLiveData.value = it
            }
        }
    }

}
