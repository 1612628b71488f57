/*
 * Holds one observable user-list result and fills it from DataRepository flows, with each emitted
 * Resource replacing the previous one. loadUsers stores the type and resets paging; loadMore
 * reuses that stored type and fetches the next page, so it relies on loadUsers having run first.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ListBean
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserInfoBean
import kotlinx.coroutines.launch
import app.data.resource.DataRepository
import app.data.resource.Resource

class UserTypeViewModel(private val dataRepository: DataRepository) : LocationViewModel() {

    private val users = MediatorLiveData<Resource<ListBean<UserInfoBean>>>()
    private var userType = 0
    /**
     * Starts at 1 and is reset by loadUsers; loadMore increments it before fetching, so the first
     * loadMore requests page 2.
     */
    private var page = 1


    fun loadUsers(type: Int) {
        page = 1
        userType = type
        users.value = Resource.Loading()
        if (type == 99) {
            // 获取 喜欢数据
            viewModelScope.launch {
                dataRepository.getFavorites().collect {
                    users.value = it
                }
            }
        } else {
            viewModelScope.launch {
                dataRepository.getUsers(userType, page).collect {
                    users.value = it
                }
            }
        }
    }

    fun getUsers() = users

    fun loadMore() {
        // The favorites path is not paged: for type 99 an empty success list is emitted instead of
        // a request.
        if (userType == 99) {
            users.value = Resource.Success(ListBean<UserInfoBean>().apply {
                list = ArrayList()
            })
            return
        }
        ++page
        viewModelScope.launch {
            dataRepository.getUsers(userType, page).collect {
                users.value = it
            }
        }
    }

}
