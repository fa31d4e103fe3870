// Stand-in for com.symbol.emdk.barcode.BarcodeManager of Zebra's EMDK for Android (cannot be had
// here). Only the members BarcodeScanner calls. The device has one scan engine, so one Scanner.
package com.symbol.emdk.barcode;

public class BarcodeManager {

    public enum DeviceIdentifier { DEFAULT }

    private static final Scanner scanner = new Scanner();

    public Scanner getDevice(DeviceIdentifier deviceIdentifier) {
        return scanner;
    }
}
