package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/**
 * A profile question (row of profile_option) with its answers. parentId is its section's id.
 */
class Option(
    val answer_type: Int,
    val id: Int,
    val name: String?,
    val placeholder: String?,
    val parentId: Int,
    val sort: Int,
    val configs: List<Config>? = null
)
