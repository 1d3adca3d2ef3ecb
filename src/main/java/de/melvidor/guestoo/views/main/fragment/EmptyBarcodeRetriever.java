/*
 * Gives a BarcodeRetriever that can be handed to a scanner when no reaction is wanted: successful
 * reads, multi-barcode results, bitmap scans, failures and permission denials are all dropped.
 */
package de.melvidor.guestoo.views.main.fragment;

import android.util.SparseArray;

import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

/**
 * BarcodeRetriever whose callbacks all do nothing.
 */
public class EmptyBarcodeRetriever implements BarcodeRetriever {
    public EmptyBarcodeRetriever() {
    }

    @Override
    public void onRetrieved(Barcode accurateCapture) {

    }

    @Override
    public void onRetrievedMultiple(Barcode closetToClick, List<BarcodeGraphic> barcodeGraphics) {

    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {

    }

    /**
     * Failures are swallowed as well, so a caller using this retriever gets no sign that scanning
     * went wrong.
     */
    @Override
    public void onRetrievedFailed(String reason) {

    }

    @Override
    public void onPermissionRequestDenied() {

    }
}
