/*
 * A repository search result holding total_count and the items list of RepoDTO; -1 and an empty
 * list are the values before any assignment.
 */
package de.melvidor.guestoo.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("SpellCheckingInspection")
@JsonClass(generateAdapter = true)
class RepoSearchResponse {
    @Json(name = "total_count")
    var totalCount: Int = -1

    @Json(name = "items")
    var repoList: List<RepoDTO> = ArrayList()
}
