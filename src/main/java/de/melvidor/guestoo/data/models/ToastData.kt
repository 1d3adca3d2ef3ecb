/*
 * Carries a mutable message string for a toast, empty by default.
 */
package de.melvidor.guestoo.data.models

class ToastData (var message:String = "") {
}
