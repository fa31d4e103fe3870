package com.norvolin.taskassistant.main.barcode;

/**
 * Defines an interface to receive barcode data
 */
public interface BarcodeCallback {

    /**
     * Passes barcode data string to callback
     * @param code  barcode data string
     */
    void onBarcodeResult(String code);
}
