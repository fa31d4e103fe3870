package com.norvolin.android.core.barcodescanner;

/**
 * Receives the codes read by a {@link BarcodeScanner}.
 */
public interface BarcodeScannerListener {

    /**
     * Called on the main thread with each code read.
     */
    void onBarcodeScanResult(String text);
}
