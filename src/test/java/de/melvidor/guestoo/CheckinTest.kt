/*
 * Drives MainActivity's check-in tab after a real login in @Before. Selecting the tab starts
 * Dexter's permission activity, which the test builds and answers itself. Scans go straight to the
 * BarcodeCapture fragment. Each answer is read from the toast and from the backend's request log.
 * Between answers the view model hides the camera and shows the loader, and shows the camera again
 * after 2 s of main-looper time.
 */
package de.melvidor.guestoo

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.karumi.dexter.DexterActivity
import de.melvidor.guestoo.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The check-in tab after a login against the backend stand-in; the camera hands scanned codes. */
@RunWith(RobolectricTestRunner::class)
class CheckinTest : BackendTest() {
    /**
     * Set by logIn before each test.
     */
    private lateinit var main: MainActivity

    @Before
    fun logIn() {
        main = AppRun.login("anna@example.org") as MainActivity
    }

    /** Selects the check-in tab and answers the camera permission request that it starts. */
    private fun selectCheckIn(granted: Boolean) {
        // A granted camera needs no answer to Dexter's request; a refused one is answered with
        // PERMISSION_DENIED below.
        if (granted) shadowOf(AppRun.app).grantPermissions(Manifest.permission.CAMERA)
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.menuCheckin
        // Robolectric doesn't launch started activities, so the test builds DexterActivity from
        // the intent the tab started and runs it through its lifecycle.
        val dexter: Activity = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).setup().get()
        if (!granted) {
            val request = shadowOf(dexter).lastRequestedPermission
            // The answer reuses Dexter's own request code and permission list.
            dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        AppRun.idle()
    }

    private fun scan(guestId: String) {
        // The scanner sits in fragment_placeholder; retrieve hands it a code as a camera scan
        // would.
        val capture = main.supportFragmentManager.findFragmentById(R.id.fragment_placeholder) as BarcodeCapture
        capture.retrieve(Barcode().apply {
            format = Barcode.QR_CODE
            // The guest id is the last path part of the scanned URL.
            displayValue = "https://app.service.example/guest/$guestId"
        })
    }

    /**
     * Counts each recorded request whose first part ends in /checkin, whatever its outcome.
     */
    private fun checkIns() = backend.requests.count { it.first.endsWith("/checkin") }

    /** Waits for the answer to a scan, then lets the 2 s pause pass. */
    private fun answerThenResume(): String {
        // Idles until the view model's handler holds a message with what 0, the pending resume;
        // the toast is read only after that.
        AppRun.idle { main.mainViewModel.handler.hasMessages(0) }
        val text = ShadowToast.getTextOfLatestToast()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.loaderView).visibility)
        assertEquals(false, main.mainViewModel.showCamera.value)
        // Advances the main looper by exactly the pause, after which the camera is back and the
        // loader is gone.
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals(true, main.mainViewModel.showCamera.value)
        assertEquals(View.GONE, main.findViewById<View>(R.id.loaderView).visibility)
        return text
    }

    @Test
    fun aRefusedCameraShowsTheHint() {
        selectCheckIn(granted = false)
        val hint = main.findViewById<TextView>(R.id.hintText)
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals("Die Kamera kann nicht verwendet werden, da die App nicht autorisiert ist. Bitte prüfen Sie Ihre Datenschutz-Einstellungen.", hint.text)
    }

    @Test
    fun scannedGuestsAreCheckedInOrRefusedAndScanningGoesOn() {
        selectCheckIn(granted = true)
        assertEquals(View.GONE, main.findViewById<View>(R.id.hintText).visibility)

        // Two scans arrive before any answer, yet only one check-in request is made, so a scan
        // that comes while an answer is pending is dropped.
        scan("g-102")
        scan("g-100")
        assertEquals("QR-Code ungültig", answerThenResume())
        assertEquals(1, checkIns())
        scan("g-200")
        assertEquals("Kein Zugriff", answerThenResume())
        scan("g-999")
        assertEquals("Gast nicht gefunden", answerThenResume())

        // This is the fourth handled scan, one request each: g-102 or g-100, then g-200, g-999 and
        // g-100.
        scan("g-100")
        answerThenResume()
        assertEquals(4, checkIns())
        // A successful check-in switches to the events tab and loads that guest's check-in page in
        // its WebView.
        val events = main.supportFragmentManager.findFragmentById(R.id.eventsFragment)!!.requireView()
        assertEquals(View.VISIBLE, events.visibility)
        assertEquals("https://app.service.example/checkin/g-100", shadowOf(events.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // With the backend closed the request fails; the test only requires that scanning still
        // pauses and resumes.
        backend.close()
        scan("g-101")
        answerThenResume()
    }

    @Test
    fun theManualButtonOpensTheEventsTab() {
        // The check-in tab is never selected here, so no permission request is pending when the
        // button switches tabs.
        main.findViewById<View>(R.id.btnManuel).performClick()
        AppRun.idle()
        assertEquals(View.VISIBLE, main.supportFragmentManager.findFragmentById(R.id.eventsFragment)!!.requireView().visibility)
        assertEquals(View.GONE, main.supportFragmentManager.findFragmentById(R.id.checkinScanFragment)!!.requireView().visibility)
        assertFalse(main.isFinishing)
    }
}
