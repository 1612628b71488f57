/*
 * Writes each collected Resource<UserTokenBean> into RegisterViewModel.registerResult for the
 * signup screen to observe.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.UserTokenBean
import app.data.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class RegisterResultCollector(private val model: RegisterViewModel) : FlowCollector<Resource<UserTokenBean>> {
    override suspend fun emit(value: Resource<UserTokenBean>) {
        // Setting value needs the main thread, and collection runs in viewModelScope, whose
        // dispatcher is the main one.
        model.registerResult.value = value
    }
}
