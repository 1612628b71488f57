package json

import com.squareup.moshi.Moshi

/** Writes values (maps, lists, Kotlin objects) as JSON text. */
class JsonSerializer(
    private val moshi: Moshi = Moshi.Builder().add(JsonConfig.FACTORY).build()
) {
    fun toJson(value: Any?): String = moshi.adapter(Any::class.java).toJson(value)
}
