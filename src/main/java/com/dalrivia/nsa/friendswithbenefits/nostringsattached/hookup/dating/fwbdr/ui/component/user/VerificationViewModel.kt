/*
 * Handles a verification image in two calls. uploadVerifyImage sends a file to the repository as
 * "verifyImage.png" under the name "image" and reports the outcome in uploadImageResult.
 * submitVerifyImage sends an image URL for verification and reports in verifyResult. Each call
 * publishes Loading first, then mirrors every Resource the repository flow emits. On a successful
 * verify, a RefreshEvent carrying the stored "shared_uid" is posted on the app-wide event bus so
 * other screens can reload.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LocationViewModel
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.App
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UploadImageResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.data.resource.DataRepository
import app.data.resource.RefreshEvent
import app.data.resource.Resource
import app.ui.common.PreferenceUtils

class VerificationViewModel(private val dataRepository: DataRepository) : LocationViewModel() {
        val verifyResult = MediatorLiveData<Resource<Any>>()
        fun submitVerifyImage(imageUrl: String?) {
                // Set directly, so this must be called on the main thread.
                verifyResult.value = Resource.Loading()
                viewModelScope.launch {
                        // A null URL is sent as an empty string instead of being skipped.
                        dataRepository.verify(imageUrl?:"")
                                .collect(object : FlowCollector<Resource<Any>> {
                                        override suspend fun emit(value: Resource<Any>) {
                                                verifyResult.value = value
                                                if (value is Resource.Success) {
                                                        // Posted on every Success emission, using the uid
                                                        // read from preferences at that moment.
                                                        LiveEventBus.get(RefreshEvent::class.java)
                                                                .post(RefreshEvent(
                                                                        PreferenceUtils.getInt(App.instance, "shared_uid")
                                                                ))
                                                }
                                        }
                                })
                }
        }

        val uploadImageResult = MediatorLiveData<Resource<UploadImageResponse>>()
        fun uploadVerifyImage(file: File) {
                // postValue lets this call come from any thread.
                uploadImageResult.postValue(Resource.Loading())
                viewModelScope.launch {
                        dataRepository.uploadImage(
                                "image",
                                "verifyImage.png",
                                file
                        ).collect(object : FlowCollector<Resource<UploadImageResponse>> {
                                override suspend fun emit(value: Resource<UploadImageResponse>) {
                                        // Set directly, because collection runs on
                                        // viewModelScope's main dispatcher.
                                        uploadImageResult.value = value
                                }
                        })
                }
        }
}
