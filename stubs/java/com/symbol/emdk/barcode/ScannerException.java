// Stand-in for com.symbol.emdk.barcode.ScannerException of Zebra's EMDK for Android (cannot be
// had here).
package com.symbol.emdk.barcode;

public class ScannerException extends Exception {

    public ScannerException(String message) {
        super(message);
    }
}
