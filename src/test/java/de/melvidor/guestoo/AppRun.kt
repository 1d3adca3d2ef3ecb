package de.melvidor.guestoo

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import de.melvidor.guestoo.common.helper.MySharedPreferences
import de.melvidor.guestoo.data.services.AuthService
import de.melvidor.guestoo.views.main.base.BaseFragment
import de.melvidor.guestoo.views.main.fragment.DashboardWebFragment
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in before each test and stops it after. */
abstract class BackendTest {
    lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = AppRun.startBackend()
    }

    @After
    fun stopBackend() = backend.close()
}

/** Runs the app as Android does, against the backend stand-in. */
object AppRun {
    /**
     * The system property carries each test's backend URL to the app under test.
     */
    fun startBackend(): Backend = Backend().also { System.setProperty("guestoo.api.url", it.url) }

    val app: GuestooApp get() = RuntimeEnvironment.getApplication() as GuestooApp

    /** A fragment injected by the app's DI, for its AuthService and MySharedPreferences. */
    private val injected: BaseFragment get() = DashboardWebFragment().also { app.supportFragmentInjector().inject(it) }
    val authService: AuthService get() = injected.authService
    val preferences: MySharedPreferences get() = injected.mySharedPreferences

    /** Starts the launcher activity and follows the activities it starts. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    private fun start(intent: android.content.Intent): Activity {
        // Robolectric builds the activity the intent names, and setup runs create, start, resume
        // and visible.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        return next(activity)
    }

    /** The activity that the given one started, if any, else the given one. */
    fun next(activity: Activity): Activity {
        idle()
        // This recurses through chains of started activities, for example splash to login to main.
        return shadowOf(activity).nextStartedActivity?.let { start(it) } ?: activity
    }

    /** Lets the main thread run until the condition holds, while background work goes on. */
    fun idle(condition: () -> Boolean = { true }) {
        // The ten-second limit leaves time for background work such as network calls.
        val until = System.currentTimeMillis() + 10_000
        do {
            // This runs queued main-thread tasks, including posted LiveData values.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < until)
        throw AssertionError("timed out")
    }

    /** Logs in through the login screen and returns the screen that follows. */
    fun login(email: String, password: String = "geheim", serverUrl: String = ""): Activity {
        val login = launch()
        login.findViewById<EditText>(R.id.loginEmail).setText(email)
        login.findViewById<EditText>(R.id.loginPassword).setText(password)
        login.findViewById<EditText>(R.id.loginServerUrl).setText(serverUrl)
        login.findViewById<View>(R.id.btnLogin).performClick()
        // The login is done when the activity finishes or the loader hides again, for example
        // after an error.
        idle { login.isFinishing || login.findViewById<View>(R.id.loaderView).visibility == View.GONE }
        return next(login)
    }

    /** Clicks the one view of the dialog that shows the text. */
    fun click(dialog: android.app.Dialog, text: String) {
        val views = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // single throws unless exactly one view matches.
        views.single().performClick()
    }

    /** The visible views with an id or a text, one a line, indented by depth. */
    fun screen(view: View, depth: Int = 0): String {
        if (view.visibility != View.VISIBLE) return ""
        // getResourceEntryName throws for ids that are not resources, and those count as having no
        // id.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // An empty text falls back to the hint.
        val text = (view as? TextView)?.let { it.text.ifEmpty { it.hint } }
        // For example, at depth 1 a Button with id btnLogin and text "Go" gives   Button #btnLogin
        // "Go".
        var line = if (id != null || !text.isNullOrEmpty()) "  ".repeat(depth) + view.javaClass.simpleName +
                (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "") + "\n" else ""
        // Children are listed even when their parent gives no line of its own.
        if (view is ViewGroup) for (i in 0 until view.childCount) line += screen(view.getChildAt(i), depth + 1)
        return line
    }
}
