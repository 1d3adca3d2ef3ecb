package de.melvidor.guestoo.data.models

import com.squareup.moshi.JsonClass

/**
 * One agency account of a login; GuestooAccountJsonAdapter reads and writes it.
 */
@Suppress("SpellCheckingInspection")
@JsonClass(generateAdapter = true)
class GuestooAccount {
    /**
     * Every field is nullable with a null default, so a missing JSON key leaves null.
     */
    var agencyName: String? = null

    var id: String? = null

    var userRole: String? = null
}
