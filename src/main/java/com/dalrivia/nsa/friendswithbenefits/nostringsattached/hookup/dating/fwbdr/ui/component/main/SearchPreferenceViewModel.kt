/*
 * Holds a search preference in memory, edits it locally and saves it as JSON. loadPreference fills
 * both preferenceLiveData and the cached bean, and the update methods then mutate that same cached
 * object in place and publish it again. Edits made while the cache is null are ignored.
 * savePreference serializes the cached bean and mirrors the repository's result into saveLiveData.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.SearchPreferenceBean
import app.data.resource.DataRepository
import app.data.resource.Resource
import json.JsonBuilder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchPreferenceViewModel(private val dataRepository: DataRepository) : LocationViewModel() {

    /**
     * Null until loadPreference or setPreference supplies a bean; the update methods wrap this
     * same instance in each Success they publish.
     */
    private var searchPreference: SearchPreferenceBean? = null
    val preferenceLiveData = MediatorLiveData<Resource<SearchPreferenceBean>>()
    val saveLiveData = MediatorLiveData<Resource<*>>()

    /**
     * 当多选的时候选择多个条目
     */
    private fun updateReligion(ids: String) {
        searchPreference?.let {
            it.religion_ids = ids
            preferenceLiveData.value = Resource.Success(it)
        }
    }

    /**
     * 当多选的时候选择多个条目
     */
    private fun updateDrinking(ids: String) {
        searchPreference?.let {
            it.drinking_ids = ids
            preferenceLiveData.value = Resource.Success(it)
        }
    }

    /**
     * 当多选的时候选择多个条目
     */
    private fun updateExercise(ids: String) {
        searchPreference?.let {
            it.exercise_ids = ids
            preferenceLiveData.value = Resource.Success(it)
        }
    }

    /**
     * 当多选的时候选择多个条目
     */
    private fun updateSmoking(ids: String) {
        searchPreference?.let {
            it.smoking_ids = ids
            preferenceLiveData.value = Resource.Success(it)
        }
    }

    /**
     * Maps option ids to fields by fixed values, for example update(10, ids) sets smoking_ids; an
     * id that matches none of the checks changes nothing and posts nothing.
     */
    fun update(optionId: Int, ids: String) {
        if (optionId == 21) updateSeekGender(ids)
        if (optionId == 3) updateBodytype(ids)
        if (optionId == 5) updateEthnicity(ids)
        if (optionId == 10) updateSmoking(ids)
        if (optionId == 11) updateDrinking(ids)
        if (optionId == 7) updateReligion(ids)
        if (optionId == 12) updateExercise(ids)
    }

    fun loadPreference() {
        preferenceLiveData.value = Resource.Loading()
        viewModelScope.launch {
            // Each emission also replaces the cached bean, so an emission with null data clears it
            // and later edits are ignored.
            dataRepository.loadPreference(null).collect {
                preferenceLiveData.value = it
                setPreference(it.data)
            }
        }
    }

    /**
     * Resets only the listed filters to null, leaving age, distance and seek_gender unchanged.
     */
    fun clearFilters(){
        searchPreference?.let {
            it.bodytype_ids= null
            it.height_floor= null
            it.height_upper= null
            it.religion_ids= null
            it.ethnicity_ids= null
            it.smoking_ids= null
            it.drinking_ids= null
            it.exercise_ids= null
            preferenceLiveData.value = Resource.Success(it)
        }
    }

    fun updateAge(floor: Int, upper: Int) {
        searchPreference?.let {
            it.age_floor = floor
            it.age_upper = upper
            preferenceLiveData.value = Resource.Success(it)
        }
    }

    fun updateBodytype(ids: String) {
        searchPreference?.let {
            it.bodytype_ids = ids
            preferenceLiveData.value = Resource.Success(it)
        }
    }

    /**
     * Unlike the other setters this does not publish to preferenceLiveData; the new distance only
     * appears in the next emission or in the saved JSON.
     */
    fun updateDistance(distance: Int) {
        searchPreference?.let {
            it.distance = distance
        }
    }

    fun updateEthnicity(ids: String) {
        searchPreference?.let {
            it.ethnicity_ids = ids
            preferenceLiveData.value = Resource.Success(it)
        }
    }

    fun updateHeight(floor: String, upper: String) {
        searchPreference?.let {
            it.height_floor = floor
            it.height_upper = upper
            preferenceLiveData.value = Resource.Success(it)
        }
    }

    fun setPreference(bean: SearchPreferenceBean?) {
        searchPreference = bean
    }

    fun updateSeekGender(ids: String?) {
        searchPreference?.let {
            it.seek_gender = ids
            preferenceLiveData.value = Resource.Success(it)
        }
    }

    fun savePreference() {
        // Without a cached bean nothing is saved and saveLiveData is not touched.
        if (searchPreference == null)
            return
        saveLiveData.value = Resource.Loading<Any>()
        // Serialized before the coroutine starts, so edits made while the save is in flight are
        // not included.
        val jsonData = JsonBuilder().configure().build()
                .toJson(searchPreference)
        viewModelScope.launch {
            dataRepository.savePreference(jsonData).collect {
                saveLiveData.value = it
            }
        }
    }

}
