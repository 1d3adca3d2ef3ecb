package de.melvidor.guestoo.data.models

/**
 * Token pair the server issues on login and on refresh.
 */
@Suppress("SpellCheckingInspection")
class GuestooAuthToken {
    /**
     * Either token may be null. BaseWebFragment then sends an empty CPRefresh.
     */
    var accessToken: String? = null

    var refreshToken: String? = null
}
