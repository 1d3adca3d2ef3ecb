/*
 * Drives the QR-code check-in screen by turning Dexter camera-permission results and scanner
 * barcode callbacks into LiveData for the view. The first barcode retrieved hides the camera and
 * shows the loader. Its last URI path segment is then sent to authService.checkInGuest on a
 * background thread. Success emits goToCheckIn, and other responses post a message to addedText.
 * Two seconds after the call ends, startScanning shows the camera again and clears the
 * stopScanning flag so the next barcode is accepted. App accounts are loaded by pushing a token
 * into _loadAppAccounts, which guestoAppAccounts switch-maps to the service call.
 */
package de.melvidor.guestoo.views.main

import android.net.Uri
import android.os.Handler
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic
import com.google.android.gms.vision.barcode.Barcode
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import de.melvidor.guestoo.common.BaseViewModel
import de.melvidor.guestoo.data.models.GuestooAccount
import de.melvidor.guestoo.data.models.GuestooAppAccounts
import de.melvidor.guestoo.data.models.GuestooAuthToken
import de.melvidor.guestoo.data.services.AuthService
import de.melvidor.guestoo.data.services.Resource
import de.melvidor.guestoo.util.SingleLiveEvent
import org.jetbrains.anko.doAsync
import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever
import javax.inject.Inject

class MainViewModel
@Inject
constructor(private val authService: AuthService) : BaseViewModel(), PermissionListener,
    BarcodeRetriever {

    var showCamera: MutableLiveData<Boolean> = MutableLiveData()
    var infoText: MutableLiveData<String> = MutableLiveData()
    var addedText: MutableLiveData<String> = MutableLiveData()
    var goToEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var goToCheckIn: SingleLiveEvent<String> = SingleLiveEvent()
    var reloadViews: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // Created without an explicit looper, so it binds to the thread that constructs the view
    // model, and the delayed restart of scanning runs there.
    var handler: Handler = Handler()
    private var stopScanning: Boolean = false

    private val _loadAppAccounts: MutableLiveData<GuestooAuthToken> = MutableLiveData()

    // Each new token replaces the previous source, so observers only see the latest
    // loadAppAccounts result, and nothing loads until getAppAccounts is called.
    val guestoAppAccounts: LiveData<Resource<GuestooAppAccounts>> = Transformations.switchMap(
        _loadAppAccounts
    ) { token -> authService.loadAppAccounts(token) }

    fun getAppAccounts(token: GuestooAuthToken) {
        // Uses value rather than postValue, so this must be called on the main thread.
        _loadAppAccounts.value = token
    }


    override fun onPermissionDenied(response: PermissionDeniedResponse) {

        infoText.postValue("Die Kamera kann nicht verwendet werden, da die App nicht autorisiert ist. Bitte prüfen Sie Ihre Datenschutz-Einstellungen.")
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        infoText.postValue(null)
        startScanning()
    }

    override fun onBitmapScanned(sparseArray: SparseArray<Barcode>) {

    }

    override fun onRetrieved(barcode: Barcode) {
        handleRetrievedBarcode(barcode)
    }

    // The lock together with the flag lets only the first barcode of a burst through, and later
    // callbacks return early until startScanning clears the flag.
    @Synchronized
    private fun handleRetrievedBarcode(barcode: Barcode) {
        if (this.stopScanning) {
            return
        }
        this.stopScanning = true
        stopScanning()

        val code = barcode.displayValue
        checkQrCode(code)
    }

    private fun checkQrCode(qrCode: String) {
        val uri = Uri.parse(qrCode)
        // A code whose path ends in /guests/abc123 yields abc123, which is both sent to the
        // service and passed on to goToCheckIn.
        val qrCodeId = uri.lastPathSegment
        doAsync {
            try {
                val response = authService.checkInGuest(qrCodeId)
                // Any status other than success, 403 or 404 falls through to the invalid-code
                // message.
                when {
                    response.isSuccessful -> goToCheckIn.postValue(qrCodeId)
                    response.code() == 403 -> addedText.postValue("Kein Zugriff")
                    response.code() == 404 -> addedText.postValue("Gast nicht gefunden")
                    else -> addedText.postValue("QR-Code ungültig")
                }
            } finally {
                // Resume scanning once the result has been shown for a moment, also after a failed call
                handler.postDelayed({
                    startScanning()
                }, 2000)
            }
        }

    }

    override fun onRetrievedMultiple(closetToClick: Barcode, barcode: List<BarcodeGraphic>) {

    }

    override fun onRetrievedFailed(reason: String) {
        displayLoader(false)
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest,
        token: PermissionToken
    ) {

    }

    override fun onPermissionRequestDenied() {
        infoText.postValue("Die Kamera kann nicht verwendet werden, da die App nicht autorisiert ist. Bitte prüfen Sie Ihre Datenschutz-Einstellungen.")
    }

    fun startScanning() {
        displayLoader(false)
        showCamera.postValue(true)
        // Reopens the gate checked in handleRetrievedBarcode; this runs after a permission grant
        // and from the delayed post in checkQrCode.
        stopScanning = false
    }

    fun stopScanning() {
        showCamera.postValue(false)
        displayLoader(true)
    }

    fun checkInManuel() {
        goToEvent.postValue(true)
    }

    fun updateGuestoLogin(guestooAccount: GuestooAccount) {
        authService.updateGuestoLogin(guestooAccount)

        reloadViews.postValue(true)
    }

    fun changeAgent() {
    }
}
