package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/**
 * A section of the profile (row of profile_item) with its questions, as the edit options list
 * them.
 */
class ProfileOptionsItem(
    val id: Int,
    val subName: String?,
    val sort: Int,
    val options: List<Option>? = null
)
