/*
 * Hosts a QR-code camera view on the check-in screen and connects it to the activity-scoped
 * MainViewModel. onViewCreated swaps a BarcodeCapture into fragment_placeholder with an
 * EmptyBarcodeRetriever, shows each non-empty addedText value as a toast, and sends the manual
 * button to checkInManuel. tabSelected must run after that. It asks for the camera permission with
 * the model as listener, binds infoText to hintText and showCamera to the capture's retrieval,
 * then calls startScanning.
 */
package de.melvidor.guestoo.views.main.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture
import com.google.android.gms.vision.barcode.Barcode
import com.karumi.dexter.Dexter
import de.melvidor.guestoo.R
import de.melvidor.guestoo.views.main.MainViewModel
import de.melvidor.guestoo.views.main.base.BaseWebFragment
import kotlinx.android.synthetic.main.fragement_checkin.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class CheckinScanFragment : BaseWebFragment() {

    private lateinit var barcodeCapture: BarcodeCapture

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity nothing here runs, and barcodeCapture stays unassigned.
        activity?.let { act ->
            barcodeCapture = BarcodeCapture().apply {
                this.shouldAutoFocus(true).setBarcodeFormat(Barcode.QR_CODE)
            }
            val transaction = act.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_placeholder, barcodeCapture)
            // Until showCamera reports true, scan results go to this empty retrieval instead of
            // the model.
            barcodeCapture.setRetrieval(EmptyBarcodeRetriever())
            transaction.commit()
            // The provider is keyed on the activity, so this fragment gets the same MainViewModel
            // instance as any other caller using that activity and factory.
            val model = ViewModelProvider(act, viewModelFactory).get(MainViewModel::class.java)
            model.addedText.observe(viewLifecycleOwner, Observer {
                // Null or empty messages show no toast.
                if (!it.isNullOrEmpty()) {
                    Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                }
            })

            btnManuel.onClick {
                model.checkInManuel()
            }
        }
    }

    /**
     * Each call replaces this view's observers, so repeated tab selections don't stack them.
     * The view must exist, as hintText and barcodeCapture are used.
     */
    fun tabSelected() {
        activity?.let { act ->
            val model = ViewModelProvider(act, viewModelFactory).get(MainViewModel::class.java)
            Dexter.withActivity(act)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(model).check()
            model.infoText.removeObservers(viewLifecycleOwner)
            model.showCamera.removeObservers(viewLifecycleOwner)
            model.infoText.observe(viewLifecycleOwner, Observer {
                checkText(it)
            })
            model.showCamera.observe(viewLifecycleOwner, Observer {
                // A null value counts like false, so the empty retrieval is set again.
                if (it == true) {
                    barcodeCapture.setRetrieval(model)
                } else {
                    barcodeCapture.setRetrieval(EmptyBarcodeRetriever())
                }

            })
            model.startScanning()
        }
    }

    /**
     * Null or empty text hides the hint instead of showing a blank line.
     */
    private fun checkText(text: String?) {
        if (text.isNullOrEmpty()) {
            hintText.visibility = View.GONE
        } else {
            hintText.visibility = View.VISIBLE
            hintText.text = text
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragement_checkin
    }
}
