package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/**
 * A photo of a user. The url is relative to the media host; sort orders the photos from 1.
 */
class ImageData(
    val create_time: String = "",
    val id: Int = 0,
    var sort: Int = 0,
    val uid: Int = 0,
    val url: String? = null
)
