/*
 * Holds one option's configs as a Resource LiveData. It fills them from the local interest DAO by
 * posting Loading and then Success, the same sequence as MultiSelectViewModel.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db.AppDatabase
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.Config
import app.data.resource.Resource
import kotlinx.coroutines.launch

class OptionEditViewModel : LocationViewModel() {
    val configs = MediatorLiveData<Resource<List<Config>>>()

    fun loadOptions(optionId: Int) {
        // The value is set before launching, so any observer sees Loading first.
        configs.value = Resource.Loading()
        // The coroutine belongs to viewModelScope, so it stops when the view model is cleared. The
        // load never produces an Error state.
        viewModelScope.launch {
            configs.value =
                Resource.Success(AppDatabase.getInstance().interestDao().getConfigsByOptionId(optionId))
        }
    }
}
