/*
 * Exercises AuthService and the headers added to its requests, inspecting each request the backend
 * receives for its path and headers. result() observes a returned LiveData, waits until it leaves
 * LOADING and returns the last Resource, recording every status it saw. storeLogin() logs in and
 * saves a login with a given account, which refresh and check-in need.
 */
package de.melvidor.guestoo

import androidx.lifecycle.LiveData
import de.melvidor.guestoo.data.models.GuestooAccount
import de.melvidor.guestoo.data.models.GuestooAuthToken
import de.melvidor.guestoo.data.services.Resource
import de.melvidor.guestoo.data.services.Resource.Status.ERROR
import de.melvidor.guestoo.data.services.Resource.Status.LOADING
import de.melvidor.guestoo.data.services.Resource.Status.SUCCESS
import de.melvidor.guestoo.views.login.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AuthService and the interceptors as the app's DI builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest : BackendTest() {
    /**
     * Getters, so each use picks up whatever AppRun holds at that moment.
     */
    private val auth get() = AppRun.authService
    private val preferences get() = AppRun.preferences

    private val statuses = mutableListOf<Resource.Status>()

    private fun <T> result(live: LiveData<Resource<T>>): Resource<T> {
        statuses.clear()
        // observeForever needs no lifecycle owner and reports the current value at once.
        live.observeForever { statuses.add(it.status) }
        // Returns only once the status is SUCCESS or ERROR.
        AppRun.idle { live.value?.status != LOADING }
        return live.value!!
    }

    private fun storeLogin(email: String, accountId: String) {
        result(auth.authenticate(email, "geheim"))
        // "geheim" is the password the backend accepts for these users; the saved login then
        // carries a token, which the refresh test reads.
        auth.createGuestoLogin(GuestooAccount().apply { id = accountId }, email)
    }

    @Test
    fun authenticateGivesTheTokenOrTheServersErrorText() {
        // Error messages hold the backend's code: a wrong password gives invalid_credentials, a
        // two-factor user without a code tfa_required and with a wrong code tfa_invalid.
        assertTrue(result(auth.authenticate("anna@example.org", "falsch")).message!!.contains("invalid_credentials"))
        assertTrue(result(auth.authenticate("carla@example.org", "geheim")).message!!.contains("tfa_required"))
        assertTrue(result(auth.authenticate("carla@example.org", "geheim", "000000")).message!!.contains("tfa_invalid"))
        // None of these failures stored a token.
        assertNull(preferences.getGuestooAuthToken())

        val token = result(auth.authenticate("carla@example.org", "geheim", "424242"))
        // A success passes LOADING then SUCCESS, with nothing in between.
        assertEquals(listOf(LOADING, SUCCESS), statuses)
        assertEquals(token.data!!.accessToken, preferences.getGuestooAuthToken()!!.accessToken)

        // A stored token is taken without asking the server
        val asked = backend.requests.size
        // The password is wrong on purpose: once a token is stored it is never checked.
        assertEquals(token.data!!.accessToken, result(auth.authenticate("anna@example.org", "falsch")).data!!.accessToken)
        assertEquals(asked, backend.requests.size)
    }

    @Test
    fun accountsAreThoseOfTheTokensUser() {
        val token = result(auth.authenticate("ben@example.org", "geheim")).data!!
        val accounts = result(auth.loadAppAccounts(token))
        assertEquals(listOf("Agentur Nord", "Agentur Süd"), accounts.data!!.accounts!!.map { it.agencyName })
        // The accounts call sends the token as a Bearer Authorization header, which is how the
        // backend finds the user.
        assertEquals("Bearer ${token.accessToken}", backend.requests.last().second.getFirst("Authorization"))

        val refused = result(auth.loadAppAccounts(GuestooAuthToken().apply { accessToken = "expired" }))
        assertEquals(ERROR, refused.status)
        assertTrue(refused.message!!.contains("invalid_token"))
    }

    @Test
    fun refreshSwapsTheStoredLoginsTokenUnlessRefused() {
        // With no stored login there is nothing to refresh, and the call returns false.
        assertFalse(auth.refreshLoginToken())

        storeLogin("anna@example.org", "10")
        val old = preferences.getGuestooLogin()!!.authToken!!
        assertTrue(auth.refreshLoginToken())
        val new = preferences.getGuestooLogin()!!.authToken!!
        // A refresh gets a fresh access token into the saved login, which keeps its email.
        assertNotEquals(old.accessToken, new.accessToken)
        assertEquals("anna@example.org", preferences.getGuestooLogin()!!.loginEmail)

        // The backend forgets a refresh token once used, so restoring the old token makes the next
        // refresh fail.
        preferences.saveGuestooLogin(preferences.getGuestooLogin()!!.apply { authToken = old })
        assertFalse(auth.refreshLoginToken())
    }

    @Test
    fun checkInAnswersByGuestAndCarriesTheLogin() {
        // With no login stored, no Authorization header is sent and the backend answers 401.
        assertEquals(401, auth.checkInGuest("g-100").code())
        assertNull(backend.requests.last().second.getFirst("Authorization"))

        storeLogin("anna@example.org", "10")
        assertEquals(200, auth.checkInGuest("g-100").code())
        // The backend answers by guest: 200 for a first check-in, 409 for a guest already checked
        // in, 403 for a guest outside the CPAccount account and 404 for an unknown id.
        assertEquals(409, auth.checkInGuest("g-100").code())
        assertEquals(403, auth.checkInGuest("g-200").code())
        assertEquals(404, auth.checkInGuest("g-999").code())

        val login = preferences.getGuestooLogin()!!
        val headers = backend.requests.last().second
        assertEquals("Bearer ${login.authToken!!.accessToken}", headers.getFirst("Authorization"))
        assertEquals("app", headers.getFirst("CPOrigin"))
        assertEquals(login.authToken!!.refreshToken, headers.getFirst("CPRefresh"))
        assertEquals("10", headers.getFirst("CPAccount"))
        // The token request goes out without CPOrigin, unlike calls made with a login.
        assertNull(backend.requests.first { it.first == "/auth/token" }.second.getFirst("CPOrigin"))
    }

    @Test
    fun callsGoToTheHostOfTheStoredServerUrl() {
        val port = backend.url.substringAfterLast(":").trimEnd('/')
        preferences.set(Constants.PREFERNECE_SERVER_URL, "http://127.0.0.1:$port/")
        result(auth.authenticate("anna@example.org", "geheim"))
        assertEquals("127.0.0.1:$port", backend.requests.last().second.getFirst("Host"))

        preferences.set(Constants.PREFERNECE_SERVER_URL, "no url")
        result(auth.loadAppAccounts(preferences.getGuestooAuthToken()!!))
        // A value that is no URL is passed over, and calls go back to the default localhost
        // address.
        assertEquals("localhost:$port", backend.requests.last().second.getFirst("Host"))
    }
}
