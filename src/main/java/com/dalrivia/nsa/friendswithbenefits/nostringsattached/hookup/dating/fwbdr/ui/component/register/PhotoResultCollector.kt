/*
 * Pushes each collected Resource<String> into RegisterViewModel.photoResult, where the signup
 * screen observes upload states.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import app.data.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class PhotoResultCollector(private val model: RegisterViewModel) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        model.photoResult.value = value
    }
}
