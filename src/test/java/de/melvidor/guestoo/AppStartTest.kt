package de.melvidor.guestoo

import de.melvidor.guestoo.views.login.LoginActivity
import de.melvidor.guestoo.views.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : BackendTest() {
    @Test
    fun startsOnTheLoginScreenWithoutAStoredLoginAndOnTheMainScreenWithOne() {
        // The order matters: the third launch only reaches the main screen because the login
        // before it was stored.
        assertTrue(AppRun.launch() is LoginActivity)
        assertTrue(AppRun.login("anna@example.org") is MainActivity)
        assertTrue(AppRun.launch() is MainActivity)
    }
}
