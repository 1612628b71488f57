/*
 * Holds signup state shared by the step pages: the current step index, a map of entered answers
 * keyed by option id, the chosen photo file, and LiveData for two results. uploadPhoto sends the
 * map and the photo through the repository into photoResult. Once that succeeds, the activity
 * calls submitRegistration, which logs in with two stored entries and feeds registerResult.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserTokenBean
import app.data.resource.DataRepository
import app.data.resource.Resource
import json.JsonSerializer
import java.io.File
import kotlinx.coroutines.launch

class RegisterViewModel(private val dataRepository: DataRepository) : LocationViewModel() {

    val step = MutableLiveData<Int>()
    val photoResult = MutableLiveData<Resource<String>>()
    val registerResult = MutableLiveData<Resource<UserTokenBean>>()
    val photo = MutableLiveData<File>()

    /**
     * Later puts for the same id replace earlier values.
     */
    private val fieldValues = mutableMapOf<Int, Any>()

    init {
        step.value = 0
    }

    private fun logFieldValues() {
        // The password entry stays out of the log
        Log.e("Register", JsonSerializer().toJson(fieldValues.filterKeys { it != -101 }))
    }

    fun submitRegistration() {
        // Ids -100 and -101 hold the two values used to log in
        val email = fieldValues[-100].toString()
        val password = fieldValues[-101].toString()
        viewModelScope.launch {
            dataRepository.login(email, password).collect(RegisterResultCollector(this@RegisterViewModel))
        }
    }

    fun nextStep() {
        // The result stays null if step is null; counting starts from the 0 set in init.
        step.value = step.value?.plus(1)
    }

    fun previousStep() {
        step.value = step.value?.minus(1)
    }

    fun uploadPhoto() {
        photoResult.value = Resource.Loading()
        viewModelScope.launch {
            // Throws if no photo was set before this call.
            dataRepository.register(fieldValues, photo.value!!).collect(PhotoResultCollector(this@RegisterViewModel))
        }
    }

    fun putIntOption(optionId: Int, value: Int): RegisterViewModel {
        fieldValues[optionId] = value
        logFieldValues()
        return this
    }

    fun putStringOption(optionId: Int, value: String): RegisterViewModel {
        fieldValues[optionId] = value
        logFieldValues()
        return this
    }

}
