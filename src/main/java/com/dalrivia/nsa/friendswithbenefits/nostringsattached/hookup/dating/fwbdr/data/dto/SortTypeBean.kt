package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/** An order the search can be sorted by. */
class SortTypeBean(val id: Int, val title: String, val needVip: Boolean)
