// Stand-in for the scanner's camera fragment (not served; the camera is a device): it shows a
// placeholder, and retrieve(barcode) hands a barcode of the chosen format to the retriever set at
// that time, as a camera frame would.
package com.google.android.gms.samples.vision.barcodereader

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.vision.barcode.Barcode
import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever

class BarcodeCapture : Fragment() {
    private var retriever: BarcodeRetriever? = null
    private var barcodeFormat = Barcode.ALL_FORMATS

    /**
     * The flag is ignored here, unlike the library, which sets camera autofocus.
     */
    fun shouldAutoFocus(autoFocus: Boolean): BarcodeCapture = this

    fun setBarcodeFormat(barcodeFormat: Int): BarcodeCapture = apply { this.barcodeFormat = barcodeFormat }

    fun setRetrieval(retriever: BarcodeRetriever) {
        this.retriever = retriever
    }

    fun retrieve(barcode: Barcode) {
        if (barcodeFormat == Barcode.ALL_FORMATS || barcode.format and barcodeFormat != 0) {
            retriever?.onRetrieved(barcode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "Kamera"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
        }
}
