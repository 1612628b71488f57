package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/** An answer of a profile question (row of profile_config). parentId is the question's id. */
class Config(
    val content: String,
    val id: Int,
    val view_content: String?,
    val parentId: Int,
    val sort: Int
)
