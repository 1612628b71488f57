/*
 * Publishes interest configs from the local database as a Resource: loading starts on
 * construction, emits Loading, then Success from a viewModelScope coroutine.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config
import dao.InterestDao
import kotlinx.coroutines.launch
import app.data.resource.Resource

class InterestSelectViewModel : LocationViewModel() {
    private val interestDao: InterestDao = AppDatabase.getInstance().interestDao()


    private val configsLiveData = MediatorLiveData<Resource<List<Config>>>()

    /**
     * Returns the same MediatorLiveData instance, so callers can also set values or add sources.
     */
    val configs: MediatorLiveData<Resource<List<Config>>>
        get() = configsLiveData

    init {
        loadInterests()
    }

    /**
     * Loads the interests from the local database.
     */
    fun loadInterests() {
        // Set synchronously so observers see Loading before the coroutine queries the DAO.
        configsLiveData.value = Resource.Loading()
        viewModelScope.launch {
            // Only configs under option id 1 are read.
            val configs = interestDao.getConfigsByOptionId(1)
            configsLiveData.value = Resource.Success(configs)
        }
    }
}
