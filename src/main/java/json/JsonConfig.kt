package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object JsonConfig {
    /** Reads and writes Kotlin classes through their properties, under the properties' names. */
    val FACTORY: JsonAdapter.Factory = KotlinJsonAdapterFactory()
}
