/*
 * Fetches profile options from the repository in viewModelScope and passes only successful results
 * to applyProfileOptions. Loading and Error emissions are dropped.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.splash

import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ProfileOptionsItem
import app.data.resource.DataRepository
import app.data.resource.Resource
import kotlinx.coroutines.launch

class SplashViewModel  constructor(private val dataRepository: DataRepository):
    LocationViewModel() {


    fun loadProfileOptions() {
        viewModelScope.launch {
            dataRepository.getProfileOptions().collect {
                // The smart cast to Resource.Success gives typed access to data; other states fall
                // through with no effect.
                if (it is Resource.Success) {
                   applyProfileOptions(it.data)
                }
            }
        }
    }

    // Loaded options are currently not applied anywhere.
    private fun applyProfileOptions(data: List<ProfileOptionsItem>) {

    }



}
