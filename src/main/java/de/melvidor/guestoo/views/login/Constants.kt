/*
 * Key names for the app's shared preferences, held in a companion object.
 */
package de.melvidor.guestoo.views.login

class Constants {
    companion object {
        val PREFERNECE_SERVER_URL = "PREFERNECE_SERVER_URL"
        val GUESTOO_CUSTOM_PREFERENCES = "GUESTOO_CUSTOM_PREFERENCES"
    }
}
