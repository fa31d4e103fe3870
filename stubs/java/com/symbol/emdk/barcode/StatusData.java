// Stand-in for com.symbol.emdk.barcode.StatusData of Zebra's EMDK for Android (cannot be had
// here). Only the members BarcodeScanner calls, plus a constructor to hand it a state.
package com.symbol.emdk.barcode;

public class StatusData {

    /**
     * Only IDLE is defined here; the EMDK enum has other scanner states too.
     */
    public enum ScannerStates { IDLE }

    private final ScannerStates state;

    public StatusData(ScannerStates state) {
        this.state = state;
    }

    public ScannerStates getState() {
        return state;
    }
}
