/*
 * Both functions map null to null. Anything else goes through a single Moshi adapter for
 * MutableList<ImageData>, built once with JsonConfig.FACTORY.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.db

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.data.dto.ImageData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonConfig

/** Keeps a user's photos in the TEXT column imageArray as JSON. */
object ImageArrayConverter {
    private val adapter: JsonAdapter<MutableList<ImageData>> = Moshi.Builder().add(JsonConfig.FACTORY).build()
        .adapter(Types.newParameterizedType(MutableList::class.java, ImageData::class.java))

    @JvmStatic
    fun toJson(images: MutableList<ImageData>?): String? = images?.let { adapter.toJson(it) }

    /**
     * Malformed or mistyped JSON makes Moshi throw, either JsonDataException or
     * JsonEncodingException.
     */
    @JvmStatic
    fun fromJson(json: String?): MutableList<ImageData>? = json?.let { adapter.fromJson(it) }
}
