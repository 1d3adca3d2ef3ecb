package de.melvidor.guestoo.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One item of a RepoSearchResponse; RepoDTOJsonAdapter reads and writes it.
 */
@JsonClass(generateAdapter = true)
class RepoDTO {
    var description: String? = null

    /**
     * The JSON key full_name maps to fullName.
     */
    @Json(name = "full_name")
    var fullName: String? = null

    /**
     * The value stays -1 when the JSON has no id.
     */
    var id: Int = -1
}
