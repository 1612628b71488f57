package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto

/** Answer of an upload: the url of the stored image. */
class UploadImageResponse(val image: String?)
