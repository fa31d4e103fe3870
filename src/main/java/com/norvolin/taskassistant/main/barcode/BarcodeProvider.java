package com.norvolin.taskassistant.main.barcode;

/**
 * defines an interface for registering barcode callbacks
 */
public interface BarcodeProvider {

    /**
     * Registers the receiver for barcode results delivered by this provider.
     */
    void setBarcodeCallback(BarcodeCallback callback);

    void clearBarcodeCallback(BarcodeCallback callback);
}
