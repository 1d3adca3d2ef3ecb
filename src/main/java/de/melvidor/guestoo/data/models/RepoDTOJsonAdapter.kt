/*
 * Maps RepoDTO to and from JSON. The property fullName travels under the key full_name,
 * description may be null, and id must be a non-null integer. fromJson collects known keys, skips
 * the rest and copies them onto a new RepoDTO. toJson writes description, full_name and id in that
 * order.
 */
package de.melvidor.guestoo.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection")
class RepoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RepoDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "description",
            "full_name",
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RepoDTO {
        var description: kotlin.String? = null
        var fullName: kotlin.String? = null
        // id has no _set flag: a JSON null for it throws at once, so a null local can only mean
        // the key was absent.
        var id: kotlin.Int? = null
        var description_set = false
        var fullName_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    description_set = true
                }
                1 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    fullName_set = true
                }
                // An explicit null fails with the reader's path, for example "$.id" for a
                // top-level object; a value that isn't an integer fails inside intAdapter.
                2 -> id = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RepoDTO().apply {
            this.description = if (description_set) description else this.description
            this.fullName = if (fullName_set) fullName else this.fullName
            // Keeps RepoDTO's default id when the key was missing. For example,
            // {"full_name":"a/b"} yields the default id and the full name "a/b".
            this.id = id ?: this.id
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: RepoDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"RepoDTO"})"
}
