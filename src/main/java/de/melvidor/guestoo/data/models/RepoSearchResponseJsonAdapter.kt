/*
 * Reads and writes a JSON object with the keys items and total_count as a RepoSearchResponse. The
 * list goes through a List<RepoDTO> adapter and the count through an Int adapter, both taken from
 * the Moshi instance passed to the constructor. Reading skips unknown keys and leaves missing keys
 * at their defaults, while writing always emits both keys.
 */
package de.melvidor.guestoo.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RepoSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RepoSearchResponse>() {

    /**
     * The order of the names matters: selectName returns 0 for items and 1 for total_count, which
     * is what the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "total_count")

    private val listOfRepoDTOAdapter: JsonAdapter<List<RepoDTO>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RepoDTO::class.java),
            emptySet(), "repoList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Integer.TYPE,
            emptySet(), "totalCount")

    override fun fromJson(reader: JsonReader): RepoSearchResponse {
        var repoList: List<RepoDTO>? = null
        var totalCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, and that key's name and value are
            // skipped. A JSON null under a known key throws rather than keeping the default.
            when (reader.selectName(options)) {
                0 -> repoList = listOfRepoDTOAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'repoList' was null at ${reader.path}")
                1 -> totalCount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'totalCount' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject()

        // A key missing from the input keeps whatever the no-arg constructor sets; for example
        // {"total_count": 5} gives totalCount 5 and the constructor's default repoList.
        val result = RepoSearchResponse()
        result.repoList = repoList ?: result.repoList
        result.totalCount = totalCount ?: result.totalCount

        return result
    }

    override fun toJson(writer: JsonWriter, value: RepoSearchResponse?) {

        val jsonObject = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are always written in the order items, then total_count, whatever order they were
        // read in.
        writer.beginObject()
        writer.name("items");
        listOfRepoDTOAdapter.toJson(writer, jsonObject.repoList);
        writer.name("total_count");
        intAdapter.toJson(writer, jsonObject.totalCount);
        writer.endObject();
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RepoSearchResponse)"
    }
}
