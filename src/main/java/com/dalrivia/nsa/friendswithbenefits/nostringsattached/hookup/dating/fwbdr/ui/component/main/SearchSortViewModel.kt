/*
 * Builds a fixed list of five sort options from string resources and holds it as a Resource in a
 * private MediatorLiveData. The list is set first to Loading and then straight away to Success in
 * the same call. Loading runs once from init, and loadSortTypes can rebuild the list later.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import app.data.resource.Resource
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SortTypeBean

class SearchSortViewModel : LocationViewModel() {

    /**
     * Resolves text through the application-wide App.instance rather than a passed-in context.
     */
    private fun getString(@StringRes strRes: Int): String {
        return App.instance.resources.getString(strRes)
    }

    private val sortTypes = MediatorLiveData<Resource<List<SortTypeBean>>>()

    init {
        // Runs during construction, so App.instance resources must be available before this view model
        // is created.
        loadSortTypes()
    }

    fun loadSortTypes() {
        // Both assignments use setValue, so this must run on the main thread, and an active
        // observer sees Loading followed at once by Success.
        sortTypes.value = Resource.Loading()
        sortTypes.value = Resource.Success(
            listOf(
                SortTypeBean(0, getString(R.string.sort_type_best_match), false),
                SortTypeBean(1, getString(R.string.sort_type_most_active), true),
                SortTypeBean(2, getString(R.string.sort_type_newest), true),
                SortTypeBean(3, getString(R.string.sort_type_photo_counts), true),
                SortTypeBean(4, getString(R.string.sort_type_distance), true),
            )
        )
    }

}
