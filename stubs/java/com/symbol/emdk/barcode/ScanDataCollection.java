// Stand-in for com.symbol.emdk.barcode.ScanDataCollection of Zebra's EMDK for Android (cannot be
// had here). Only the members BarcodeScanner calls, plus a constructor to hand it data.
package com.symbol.emdk.barcode;

import java.util.ArrayList;

public class ScanDataCollection {

    public static class ScanData {
        private final String data;

        public ScanData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    private final ArrayList<ScanData> scanData = new ArrayList<>();

    public ScanDataCollection(String... data) {
        for (String item : data) {
            scanData.add(new ScanData(item));
        }
    }

    public ArrayList<ScanData> getScanData() {
        return scanData;
    }
}
