/*
 * Checks the main screen's bottom navigation after a login: each menu entry shows one fragment,
 * and each fragment with a page holds a WebView that loads a path under the app's web address,
 * with the login's token and account in its headers. select switches tabs and drains the queue.
 * Loading about:blank into a WebView before an action shows whether the action loaded the page
 * again.
 */
package de.melvidor.guestoo

import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.melvidor.guestoo.views.login.LoginActivity
import de.melvidor.guestoo.views.main.MainActivity
import de.melvidor.guestoo.views.main.MainViewModel
import de.melvidor.guestoo.views.main.base.BaseFragment
import de.melvidor.guestoo.views.main.fragment.AccountWebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen after a login against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainTest : BackendTest() {
    /**
     * Menu item to (fragment id, page path); the check-in tab has no page, so its path is null and
     * the page checks pass over it.
     */
    private val tabs = mapOf(
        R.id.menuDashboard to (R.id.dashboardFragment to "dashboard"),
        R.id.menuEvents to (R.id.eventsFragment to "events/list/appLogin"),
        R.id.menuAccount to (R.id.accountFragment to "account/appLogin"),
        R.id.menuCheckin to (R.id.checkinScanFragment to null),
        R.id.menuMore to (R.id.moreFragment to "more")
    )

    private fun fragment(main: MainActivity, id: Int) = main.supportFragmentManager.findFragmentById(id) as BaseFragment

    private fun webView(main: MainActivity, id: Int) = fragment(main, id).requireView().findViewById<WebView>(R.id.webView)

    private fun select(main: MainActivity, menuId: Int) {
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = menuId
        AppRun.idle()
    }

    private fun assertPagesLoaded(main: MainActivity) {
        for ((fragmentId, page) in tabs.values) {
            if (page != null) assertEquals("https://app.service.example/$page", shadowOf(webView(main, fragmentId)).lastLoadedUrl)
        }
    }

    private fun blankPages(main: MainActivity) {
        for ((fragmentId, page) in tabs.values) if (page != null) webView(main, fragmentId).loadUrl("about:blank")
    }

    @Test
    fun eachTabShowsItsPageAloneAndReloadsWhenTappedAgain() {
        val main = AppRun.login("anna@example.org") as MainActivity
        assertPagesLoaded(main)
        // Robolectric's shadow keeps the extra headers passed with the last loadUrl, and these
        // carry the login.
        val headers = shadowOf(webView(main, R.id.dashboardFragment)).lastAdditionalHttpHeaders
        val login = AppRun.preferences.getGuestooLogin()!!
        assertEquals("Bearer ${login.authToken!!.accessToken}", headers["Authorization"])
        assertEquals("10", headers["CPAccount"])

        for ((menuId, tab) in tabs) {
            // The check-in tab has no page that could be reloaded.
            if (menuId == R.id.menuCheckin) continue
            select(main, menuId)
            for ((fragmentId, _) in tabs.values) {
                // Only the selected tab's fragment is visible; every other one, check-in included,
                // is GONE.
                assertEquals(if (fragmentId == tab.first) View.VISIBLE else View.GONE, fragment(main, fragmentId).requireView().visibility)
            }
            webView(main, tab.first).loadUrl("about:blank")
            // Selecting the tab that is already selected loads its page again, replacing
            // about:blank.
            select(main, menuId)
            assertEquals("https://app.service.example/${tab.second}", shadowOf(webView(main, tab.first)).lastLoadedUrl)
        }

        val account = fragment(main, R.id.accountFragment) as AccountWebFragment
        assertSame(main.mainViewModel, account.mainViewModel)
        // Scoped to the activity, the fragment's factory yields the activity's own MainViewModel,
        // so both share one instance.
        assertSame(main.mainViewModel, ViewModelProvider(main, account.viewModelFactory)[MainViewModel::class.java])
        AppRun.idle { main.mainViewModel.guestoAppAccounts.value?.data != null }
        // Once the accounts are loaded, the change button stays hidden for a user with a single
        // account.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btnChangeAgent).visibility)
    }

    @Test
    fun anotherAgencyIsStoredAndEveryTabReloads() {
        val login = AppRun.login("ben@example.org")
        AppRun.click(ShadowDialog.getLatestDialog(), "Agentur Nord")
        val main = AppRun.next(login) as MainActivity
        select(main, R.id.menuAccount)
        val change = main.findViewById<View>(R.id.btnChangeAgent)
        // The change button appears only after this user's two accounts are loaded.
        AppRun.idle { change.visibility == View.VISIBLE }

        change.performClick()
        // The pages are blanked after the dialog opens and before a choice, so any load seen later
        // comes from choosing the other agency.
        blankPages(main)
        AppRun.click(ShadowDialog.getLatestDialog(), "Agentur Süd")
        AppRun.idle()
        assertEquals("20", AppRun.preferences.getGuestooLogin()!!.account!!.id)
        assertPagesLoaded(main)
        // The reloaded pages send the new account id in their header.
        assertEquals("20", shadowOf(webView(main, R.id.eventsFragment)).lastAdditionalHttpHeaders["CPAccount"])
    }

    @Test
    fun logoutClearsTheLoginAndOpensTheLoginScreen() {
        val main = AppRun.login("anna@example.org") as MainActivity
        select(main, R.id.menuAccount)
        main.findViewById<View>(R.id.btnLogout).performClick()
        // Nothing is idled between the click and these checks, so the login and token are cleared
        // within the click itself.
        assertNull(AppRun.preferences.getGuestooLogin())
        assertNull(AppRun.preferences.getGuestooAuthToken())
        assertTrue(AppRun.next(main) is LoginActivity)
        assertTrue(main.isFinishing)
    }
}
