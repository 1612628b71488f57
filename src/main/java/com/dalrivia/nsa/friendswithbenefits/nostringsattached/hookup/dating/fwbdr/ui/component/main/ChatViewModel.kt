package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import app.data.resource.DataRepository
import app.ui.LocationViewModel

/**
 * Adds no members of its own; it works through the repository of its base.
 */
class ChatViewModel(repository: DataRepository) : LocationViewModel() {

}
