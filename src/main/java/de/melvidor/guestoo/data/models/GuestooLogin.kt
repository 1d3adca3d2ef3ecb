/*
 * Login state with email, url, auth token and account, each nullable; MySharedPreferences saves
 * and loads it as JSON under "guestooLogin".
 */
package de.melvidor.guestoo.data.models

import com.squareup.moshi.Json

@Suppress("SpellCheckingInspection")
class GuestooLogin {
    @Json(name = "loginEmail")
    var loginEmail: String? = null

    @Json(name = "url")
    var url: String? = null

    @Json(name = "authToken")
    var authToken: GuestooAuthToken? = null

    @Json(name = "account")
    var account: GuestooAccount? = null
}
