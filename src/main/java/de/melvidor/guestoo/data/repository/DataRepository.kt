/*
 * Application-scoped class, built by injection, that keeps a RestGuestooService privately and has
 * no members of its own.
 */
package de.melvidor.guestoo.data.repository

import de.melvidor.guestoo.data.services.RestGuestooService
import de.melvidor.guestoo.di.annotations.ApplicationScope

import javax.inject.Inject

@ApplicationScope
class DataRepository @Inject constructor(
        private val guestooService: RestGuestooService
) {



}
