package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import app.data.resource.DataRepository
import app.ui.LocationViewModel

/**
 * Adds no members of its own beyond the private repository it is given.
 */
class ChatViewModel(private val repository: DataRepository) : LocationViewModel() {

}
