package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main

import app.data.resource.DataRepository
import app.ui.LocationViewModel

/**
 * Registered for the home screen; it has no members of its own beyond the repository it is given.
 */
class HomeViewModel(private val dataRepository: DataRepository) : LocationViewModel()
