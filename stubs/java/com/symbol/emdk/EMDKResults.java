// Stand-in for com.symbol.emdk.EMDKResults of Zebra's EMDK for Android (cannot be had here).
// Only the members BarcodeScanner uses.
package com.symbol.emdk;

public class EMDKResults {

    public enum STATUS_CODE { SUCCESS, FAILURE }

    public STATUS_CODE statusCode;

    public EMDKResults(STATUS_CODE statusCode) {
        this.statusCode = statusCode;
    }
}
