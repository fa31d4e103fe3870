// Stand-in for com.symbol.emdk.barcode.Scanner of Zebra's EMDK for Android (the SDK and the scan
// engine cannot be had here). Only the members BarcodeScanner calls; with no scan engine, read()
// delivers nothing by itself: decoded(...) stands for the engine reading a code (a test calls it).
// A read delivers once, then the scanner reports itself idle.
package com.symbol.emdk.barcode;

public class Scanner {

    public enum TriggerType { HARD, SOFT_ONCE }

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    public TriggerType triggerType = TriggerType.HARD;

    private boolean enabled;
    private boolean readPending;
    private DataListener dataListener;
    private StatusListener statusListener;

    public void addDataListener(DataListener listener) {
        dataListener = listener;
    }

    public void addStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    /** Not EMDK: the engine decodes codes; a pending read hands them to the listener and ends. */
    public void decoded(String... data) {
        if (readPending && dataListener != null) {
            readPending = false;
            dataListener.onData(new ScanDataCollection(data));
            if (statusListener != null) {
                statusListener.onStatus(new StatusData(StatusData.ScannerStates.IDLE));
            }
        }
    }

    public void enable() throws ScannerException {
        enabled = true;
    }

    public void disable() throws ScannerException {
        enabled = false;
        readPending = false;
    }

    public void read() throws ScannerException {
        if (!enabled) {
            throw new ScannerException("Scanner is not enabled");
        }
        readPending = true;
    }

    public void cancelRead() throws ScannerException {
        readPending = false;
    }

    public boolean isReadPending() {
        return readPending;
    }
}
