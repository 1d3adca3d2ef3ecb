/*
 * Reads and writes GuestooAccount as a JSON object with three nullable string fields, agencyName,
 * id and userRole, all through one shared string adapter. fromJson matches names against a
 * precomputed options list, then builds a fresh GuestooAccount and copies in only the fields the
 * JSON contained. toJson writes the three names in a fixed order and refuses a null account.
 */
package de.melvidor.guestoo.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection")
class GuestooAccountJsonAdapter(moshi: Moshi) : JsonAdapter<GuestooAccount>() {
    /**
     * The order here sets the indices that selectName returns, and the when branches in fromJson
     * rely on it: agencyName is 0, id is 1 and userRole is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "agencyName",
            "id",
            "userRole")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "agencyName")

    override fun fromJson(reader: JsonReader): GuestooAccount {
        var agencyName: kotlin.String? = null
        var id: kotlin.String? = null
        var userRole: kotlin.String? = null
        // The _set flags tell an explicit JSON null apart from an absent key. {"id":null} sets id
        // to null, while {} keeps the default from GuestooAccount().
        var agencyName_set = false
        var id_set = false
        var userRole_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agencyName = nullableStringAdapter.fromJson(reader)
                    agencyName_set = true
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    id_set = true
                }
                2 -> {
                    userRole = nullableStringAdapter.fromJson(reader)
                    userRole_set = true
                }
                -1 -> {
                    // Unknown names return -1, and both the name and its value must be skipped so
                    // the reader stops at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuestooAccount().apply {
            this.agencyName = if (agencyName_set) agencyName else this.agencyName
            this.id = if (id_set) id else this.id
            this.userRole = if (userRole_set) userRole else this.userRole
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: GuestooAccount?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agencyName")
        nullableStringAdapter.toJson(writer, value.agencyName)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("userRole")
        nullableStringAdapter.toJson(writer, value.userRole)
        writer.endObject()
    }

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"GuestooAccount"})"
}
