package json

import com.squareup.moshi.Moshi

/** Builds a [JsonSerializer]; configure() makes it handle Kotlin classes. */
class JsonBuilder {
    private val builder = Moshi.Builder()

    fun configure(): JsonBuilder = apply { builder.add(JsonConfig.FACTORY) }

    fun build(): JsonSerializer = JsonSerializer(builder.build())
}
