/*
 * Pages a user search and sends select or deselect actions through DataRepository, copying each
 * Resource the flows emit into LiveData. refreshUsers resets the page to 1 and posts Loading
 * before it collects. loadNextPage moves to the next page without posting Loading. Both write to
 * the same users value, so each page replaces the last one rather than adding to it. sortType is
 * read each time a request starts.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.data.resource.DataRepository
import app.data.resource.Resource
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SelectResultBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchViewModel constructor(
    private val dataRepository: DataRepository
) : LocationViewModel() {

    val selectResult = MediatorLiveData<Resource<SelectResultBean>>()
    val users = MediatorLiveData<Resource<ListBean<UserInfoBean>>>()

    /**
     * Takes effect only on the next refreshUsers or loadNextPage call.
     */
    var sortType: Int = 0
    /**
     * For example, refreshUsers followed by two loadNextPage calls asks for pages 1, 2 and then 3.
     */
    var currentPage: Int = 1
        private set

    fun refreshUsers() {
        currentPage = 1

        users.value = Resource.Loading()
        viewModelScope.launch {
            // collect stays suspended while the flow emits, and each emission overwrites users in
            // order.
            dataRepository.searchUsers(page = currentPage, sortType = sortType).collect {
                users.value = it
            }
        }
    }

    /**
     * Set before each action request starts, so it holds the user of the latest select or deselect
     * call.
     */
    var userInfo: UserInfoBean? = null
        private set

    fun loadNextPage() {
        // Raised before the request and not lowered if the request fails, so the next call asks
        // for the page after this one.
        currentPage++

        viewModelScope.launch {
            dataRepository.searchUsers(page = currentPage, sortType = sortType).collect {
                users.value = it
            }
        }
    }

    fun select(userInfo: UserInfoBean) {
        this.userInfo = userInfo
        viewModelScope.launch {
            // Results from both select and deselect go to selectResult, and userInfo records which
            // user the latest call was for.
            dataRepository.requestAction(type = 1, uid = userInfo.uid).collect {
                selectResult.value = it
            }
        }
    }

    fun deselect(userInfo: UserInfoBean) {
        this.userInfo = userInfo
        viewModelScope.launch {
            // Uses type = 2, where select uses 1.
            dataRepository.requestAction(type = 2, uid = userInfo.uid).collect {
                selectResult.value = it
            }
        }
    }

}
