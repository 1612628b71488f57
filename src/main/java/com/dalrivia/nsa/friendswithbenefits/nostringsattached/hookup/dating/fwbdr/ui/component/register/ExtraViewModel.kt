/*
 * Keeps registration-extra state on top of LocationViewModel: LiveData for a loaded list of
 * profile options, for a status of any type and for an id-to-text option map.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import androidx.lifecycle.MediatorLiveData
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ProfileOptionsItem
import app.data.resource.DataRepository
import app.data.resource.Resource

class ExtraViewModel(private val dataRepository: DataRepository) : LocationViewModel() {

    private val options = MediatorLiveData<Resource<List<ProfileOptionsItem>>>()
    private val status = MediatorLiveData<Resource<*>>()
    private val optionMap = MediatorLiveData<Resource<Map<Int, String>>>()
    /**
     * Plain map of chosen text per option id, which is not observable.
     */
    private val selections = mutableMapOf<Int, String>()

}
