package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads an empty string where the answer has an object or a list (a backend's way of saying
 * "nothing") as null, instead of failing the whole answer. Other values go to the next adapter.
 */
class ResponseConverterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        if (raw.isPrimitive || raw.name.startsWith("java.lang.")) return null
        val next = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                if (reader.peek() == JsonReader.Token.STRING && reader.peekJson().nextString().isEmpty()) {
                    reader.skipValue()
                    return null
                }
                return next.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) = next.toJson(writer, value)
        }
    }
}
