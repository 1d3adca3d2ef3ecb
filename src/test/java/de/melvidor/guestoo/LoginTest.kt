/*
 * Drives the login screen end to end against the local backend. AppRun.login logs in with an
 * email, and optionally a password and server, and returns the activity then on screen.
 * AppRun.click, idle and next press dialog buttons, drain work until a condition holds and fetch
 * the activity started next. Results are read from the shown dialog, the latest toast, the loader
 * view and the saved login.
 */
package de.melvidor.guestoo

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import de.melvidor.guestoo.data.models.GuestooAuthToken
import de.melvidor.guestoo.views.login.LoginActivity
import de.melvidor.guestoo.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : BackendTest() {
    /**
     * Robolectric's most recently shown dialog; an old dialog stays the latest until a new one is
     * shown, so the tests wait for a different object.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun oneAccountGoesStraightToTheMainScreenWithTheLoginSaved() {
        // A user with one account skips the account choice and reaches MainActivity with that
        // account saved.
        assertTrue(AppRun.login("anna@example.org") is MainActivity)
        val login = AppRun.preferences.getGuestooLogin()!!
        assertEquals("anna@example.org", login.loginEmail)
        assertEquals("10", login.account!!.id)
        assertEquals(AppRun.preferences.getGuestooAuthToken()!!.accessToken, login.authToken!!.accessToken)
        // No server was entered, so the saved url is the app's default address.
        assertEquals("https://app.service.example/", login.url)
    }

    @Test
    fun severalAccountsAreOfferedAndTheChosenOneIsSaved() {
        val screen = AppRun.login("ben@example.org") as LoginActivity
        val accounts = dialog()
        assertTrue(accounts.isShowing)
        AppRun.click(accounts, "Abbrechen")
        assertFalse(accounts.isShowing)

        screen.findViewById<View>(R.id.btnLogin).performClick()
        // The login button opens a fresh account dialog, so waiting until the latest dialog is a
        // new object tells when it is shown.
        AppRun.idle { dialog() !== accounts }
        AppRun.click(dialog(), "Agentur Süd")
        assertTrue(AppRun.next(screen) is MainActivity)
        assertEquals("20", AppRun.preferences.getGuestooLogin()!!.account!!.id)
    }

    @Test
    fun failuresShowTheirToastAndHideTheLoader() {
        val screen = AppRun.login("anna@example.org", password = "falsch") as LoginActivity
        assertEquals("Die angegebene E-Mail oder das Passwort sind falsch. Bitte korrigiere die Eingabe.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loaderView).visibility)

        val loader = mutableListOf<Boolean>()
        // observeForever delivers the current value at once, so the list starts with false, then
        // true for the request and false for its failure.
        screen.mainViewModel.loader.observeForever { loader.add(it) }
        screen.mainViewModel.getAppAccounts(GuestooAuthToken().apply { accessToken = "expired" })
        // The backend refuses the token "expired", and the generic error toast marks the end of
        // the load.
        AppRun.idle { ShadowToast.getTextOfLatestToast().startsWith("Es ist ein fehler") }
        assertEquals(listOf(false, true, false), loader)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loaderView).visibility)

        val noAccount = AppRun.login("dora@example.org") as LoginActivity
        // This login ends on the login screen, and the loader is hidden there too.
        assertEquals(View.GONE, noAccount.findViewById<View>(R.id.loaderView).visibility)
    }

    @Test
    fun twoFactorLoginAsksForTheCodeAndGetsIn() {
        val screen = AppRun.login("carla@example.org") as LoginActivity
        // This user needs a second factor, so a bottom sheet asks for the code instead of moving
        // on.
        val sheet = dialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<TextView>(R.id.otpTokenBack)!!.performClick()
        assertFalse(sheet.isShowing)

        screen.findViewById<View>(R.id.btnLogin).performClick()
        AppRun.idle { dialog() !== sheet }
        val again = dialog() as BottomSheetDialog
        // 424242 is the code the backend accepts for this user; any other code gets tfa_invalid.
        again.findViewById<TextInputEditText>(R.id.otpToken)!!.setText("424242")
        again.findViewById<View>(R.id.otpTokenBtn)!!.performClick()
        assertFalse(again.isShowing)
        // The login screen finishes once the code login is done, and only then is the next
        // activity there to fetch.
        AppRun.idle { screen.isFinishing }
        assertTrue(AppRun.next(screen) is MainActivity)
        assertEquals("20", AppRun.preferences.getGuestooLogin()!!.account!!.id)
    }

    @Test
    fun anOwnServerGetsTheCallsAndIsSavedWithTheLogin() {
        val server = backend.url.replace("localhost", "127.0.0.1")
        assertTrue(AppRun.login("anna@example.org", serverUrl = server) is MainActivity)
        assertEquals(server.removePrefix("http://").trimEnd('/'), backend.requests.last().second.getFirst("Host"))
        assertEquals(server, AppRun.preferences.getGuestooLogin()!!.url)
    }
}
