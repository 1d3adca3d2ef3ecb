// Stand-in for the scanner's overlay graphic of one barcode (not served); nothing reads it.
package com.google.android.gms.samples.vision.barcodereader

class BarcodeGraphic
