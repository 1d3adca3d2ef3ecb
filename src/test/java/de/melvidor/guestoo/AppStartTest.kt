package de.melvidor.guestoo

import de.melvidor.guestoo.views.login.LoginActivity
import de.melvidor.guestoo.views.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun startBackend() {
        AppRun.startBackend()
    }

    @After
    fun stopBackend() = AppRun.backend.close()

    @Test
    fun startsOnTheLoginScreenWithoutAStoredLoginAndOnTheMainScreenWithOne() {
        assertTrue(AppRun.launch() is LoginActivity)
        assertTrue(AppRun.login("anna@example.org") is MainActivity)
        assertTrue(AppRun.launch() is MainActivity)
    }
}
