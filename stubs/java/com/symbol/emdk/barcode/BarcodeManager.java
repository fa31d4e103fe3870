// Stand-in for com.symbol.emdk.barcode.BarcodeManager of Zebra's EMDK for Android (cannot be had
// here). Only the members BarcodeScanner calls.
package com.symbol.emdk.barcode;

public class BarcodeManager {

    public enum DeviceIdentifier { DEFAULT }

    private final Scanner scanner = new Scanner();

    public Scanner getDevice(DeviceIdentifier deviceIdentifier) {
        return scanner;
    }
}
