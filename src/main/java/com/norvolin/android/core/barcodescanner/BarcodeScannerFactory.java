package com.norvolin.android.core.barcodescanner;

import android.app.Activity;

/**
 * Creates the barcode scanner for an activity.
 */
public final class BarcodeScannerFactory {

    private BarcodeScannerFactory() {
    }

    public static BarcodeScanner getBarcodeScanner(Activity activity) {
        return new BarcodeScanner(activity);
    }
}
