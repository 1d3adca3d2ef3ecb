/*
 * A login name plus a list of accounts, both null until set, read and written through a generated
 * Moshi adapter.
 */
package de.melvidor.guestoo.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("SpellCheckingInspection")
@JsonClass(generateAdapter = true)
class GuestooAppAccounts {
    @Json(name = "login")
    var login: String? = null

    @Json(name = "accounts")
    var accounts: List<GuestooAccount>? = null
}
