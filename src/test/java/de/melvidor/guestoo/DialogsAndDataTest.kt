/*
 * Checks, under Robolectric, parts that need no backend: the web view and error dialog builders,
 * injection into a dialog fragment, the app's Moshi adapters, the preference store and
 * ApiObserver. AppRun supplies the started login screen, idle() to drain pending work, and the
 * shared preferences and auth service; the preference test relies on logout() clearing what it
 * saved.
 */
package de.melvidor.guestoo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.squareup.moshi.JsonDataException
import de.melvidor.guestoo.common.network.ApiObserver
import de.melvidor.guestoo.data.models.ErrorData
import de.melvidor.guestoo.data.models.GuestooAccount
import de.melvidor.guestoo.data.models.GuestooAppAccounts
import de.melvidor.guestoo.data.models.GuestooAuthToken
import de.melvidor.guestoo.data.models.GuestooLogin
import de.melvidor.guestoo.data.models.RepoSearchResponse
import de.melvidor.guestoo.di.modules.SharedPreferencesModule
import de.melvidor.guestoo.views.common.WebViewDialogFragment
import de.melvidor.guestoo.views.dialog.ErrorDialogHelper
import de.melvidor.guestoo.views.dialog.showWebViewDialog
import de.melvidor.guestoo.views.login.LoginActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DialogsAndDataTest {

    @Test
    fun dialogHelpersBuildTheirDialogsAndInjectedDialogFragmentsGetTheirFields() {
        val screen = AppRun.launch() as LoginActivity
        var closed = false
        // The block given to closeIconClickListener runs when the close icon is tapped; the flag
        // shows that it ran.
        val notes = screen.showWebViewDialog { closeIconClickListener { closed = true } }
        notes.show()
        notes.findViewById<ImageView>(R.id.close_icon)!!.performClick()
        assertTrue(closed)
        // The tap also dismisses the dialog, not only the block.
        assertFalse(notes.isShowing)

        val fragment = WebViewDialogFragment()
        fragment.show(screen.supportFragmentManager, "notes")
        // show() only queues the transaction; idling runs it so the fragment attaches and its
        // injected fields are set before they are read.
        AppRun.idle()
        assertNotNull(fragment.viewModelFactory)
        assertNotNull(fragment.childFragmentInjector)
        assertEquals(R.style.full_screen_dialog, fragment.theme)
        // With no block given, the close icon still dismisses the dialog built from the fragment.
        val plain = fragment.showWebViewDialog { closeIconClickListener() }
        plain.show()
        plain.findViewById<ImageView>(R.id.close_icon)!!.performClick()
        assertFalse(plain.isShowing)

        var cancelled = false
        val error = ErrorDialogHelper(screen).apply { onCancelListener { cancelled = true } }.create()
        error.show()
        // The error dialog's window background is a transparent ColorDrawable, so only its own
        // layout shows.
        assertEquals(Color.TRANSPARENT, (error.window!!.decorView.background as ColorDrawable).color)
        error.cancel()
        // The cancel callback may come through the main looper, so the queue is drained before the
        // flag is read.
        AppRun.idle()
        assertTrue(cancelled)
    }

    @Test
    fun checkedInJsonAdaptersServeTheirTypesThroughTheAppsMoshi() {
        val moshi = SharedPreferencesModule().moshi()
        val adapter = moshi.adapter(GuestooAppAccounts::class.java)
        // Moshi codegen adapters name themselves GeneratedJsonAdapter(Type) in toString, so this
        // proves the generated adapter is used and not a reflective one.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(GuestooAppAccounts)"))
        // Unknown keys, "extra" at the top and "more" inside the account, are skipped instead of
        // failing.
        val accounts = adapter.fromJson("""{"extra":[1],"accounts":[{"id":"10","agencyName":"Nord","more":{}}]}""")!!
        assertNull(accounts.login)
        assertEquals("Nord", accounts.accounts!![0].agencyName)
        assertNull(accounts.accounts!![0].userRole)
        // Null properties such as userRole are left out, and keys follow the adapter's order,
        // agencyName before id.
        assertEquals("""{"agencyName":"Nord","id":"10"}""", moshi.adapter(GuestooAccount::class.java).toJson(accounts.accounts!![0]))

        val repos = moshi.adapter(RepoSearchResponse::class.java)
        val page = repos.fromJson("""{"items":[{"id":7,"full_name":"a/b"}]}""")!!
        // With no total_count in the input the property stays -1, and that value is written back
        // under its JSON name.
        assertEquals(-1, page.totalCount)
        assertEquals("a/b", page.repoList[0].fullName)
        assertEquals("""{"items":[{"full_name":"a/b","id":7}],"total_count":-1}""", repos.toJson(page))
        // A null id is refused with JsonDataException, while a missing total_count was not.
        assertTrue(runCatching { repos.fromJson("""{"items":[{"id":null}]}""") }.exceptionOrNull() is JsonDataException)
    }

    @Test
    fun preferencesKeepTheTokenTheLoginAndTypedValues() {
        val preferences = AppRun.preferences
        preferences.saveGuestooAuthToken(GuestooAuthToken().apply { accessToken = "a"; refreshToken = "r" })
        preferences.saveGuestooLogin(GuestooLogin().apply {
            loginEmail = "anna@example.org"
            url = "https://app.service.example/"
            account = GuestooAccount().apply { id = "10" }
            authToken = preferences.getGuestooAuthToken()
        })
        val login = preferences.getGuestooLogin()!!
        assertEquals("r", login.authToken!!.refreshToken)
        assertEquals("10", login.account!!.id)

        preferences.set("count", 3)
        preferences.set("on", true)
        preferences.set("text", "x")
        // After null is stored under "text", reading it gives the default, "" here, not "x".
        preferences.set("text", null)
        assertEquals(3, preferences.get("count", 0))
        assertEquals(true, preferences.get("on", false))
        assertEquals("", preferences.get("text", ""))
        // A key never stored gives the default back in its own type: 2L comes back as a Long.
        assertEquals(2L, preferences.get("missing", 2L))

        AppRun.authService.logout()
        assertNull(preferences.getGuestooLogin())
        assertNull(preferences.getGuestooAuthToken())
    }

    @Test
    fun apiObserverHandsOnValuesAndErrorsAndRegistersItsSubscription() {
        val disposables = CompositeDisposable()
        val values = mutableListOf<String>()
        var error: ErrorData? = null
        val observer = object : ApiObserver<String>(disposables) {
            override fun onSuccess(data: String) {
                values.add(data)
            }

            override fun onError(e: ErrorData) {
                error = e
            }
        }
        // Both items reach onSuccess in order, and each subscription adds its disposable to the
        // composite.
        Observable.just("a", "b").subscribe(observer)
        assertEquals(listOf("a", "b"), values)
        assertEquals(1, disposables.size())

        val failure = IOException("offline")
        Observable.error<String>(failure).subscribe(observer)
        // The error becomes ErrorData with the exception's message and the same throwable
        // instance; the second subscription raises the count to 2.
        assertEquals("offline", error!!.message)
        assertSame(failure, error!!.throwable)
        assertEquals(2, disposables.size())

        Observable.error<String>(IOException()).subscribe(observer)
        // An exception with no message gives an empty message, not null.
        assertEquals("", error!!.message)
    }
}
