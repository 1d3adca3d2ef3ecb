/*
 * Mutable error details that ApiObserver builds from a Throwable.
 */
package de.melvidor.guestoo.data.models

class ErrorData(
    var message: String = "",
    var errorCode: String = "",
    var throwable: Throwable? = null
)
