package de.melvidor.guestoo

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the app as Android does, against the backend stand-in, and
 * prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // use closes what startBackend returns once the screen is printed, even if launching
        // throws.
        AppRun.startBackend().use {
            val activity = AppRun.launch()
            println("Screen: " + activity.javaClass.simpleName)
            print(AppRun.screen(activity.window.decorView))
        }
    }
}
