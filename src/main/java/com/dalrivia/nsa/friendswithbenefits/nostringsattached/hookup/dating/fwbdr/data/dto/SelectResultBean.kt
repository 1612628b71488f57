package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/**
 * Answer of a like, pass or block: the action taken, and matched = 1 when the like was mutual.
 */
class SelectResultBean(var action: Int? = null, val matched: Int? = null)
