package com.norvolin.android.core.barcodescanner;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.EMDKResults;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.Scanner;
import com.symbol.emdk.barcode.ScannerException;
import com.symbol.emdk.barcode.StatusData;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads barcodes from the device's scanner and hands them to the registered listener.
 * A scanner in keyboard mode types the code as key events ended by Enter, which the activity
 * passes to onKeyDown/onKeyUp; on devices with Zebra EMDK the scan engine is read through EMDK.
 * The listener is dropped when the activity pauses; the activity registers it again on resume.
 */
public class BarcodeScanner implements LifecycleObserver, EMDKManager.EMDKListener, Scanner.DataListener,
        Scanner.StatusListener {

    private final String TAG = getClass().getSimpleName();

    private final Activity activity;
    private final boolean emdkSupport;
    private BarcodeScannerListener listener;
    private final StringBuilder keyBuffer = new StringBuilder();
    private final Set<Integer> consumedKeys = new HashSet<>();
    private EMDKManager emdkManager;
    private Scanner scanner;
    private boolean resumed;

    public BarcodeScanner(Activity activity) {
        this.activity = activity;
        EMDKResults results = EMDKManager.getEMDKManager(activity.getApplicationContext(), this);
        emdkSupport = results.statusCode == EMDKResults.STATUS_CODE.SUCCESS;
    }

    public boolean hasEmdkSupport() {
        return emdkSupport;
    }

    public void registerListener(BarcodeScannerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a read of the EMDK scanner, as the scan button of the screen does.
     */
    public void onSoftKeyScan() {
        if (scanner == null) {
            return;
        }
        try {
            if (scanner.isReadPending()) {
                scanner.cancelRead();
            }
            scanner.triggerType = Scanner.TriggerType.SOFT_ONCE;
            scanner.read();
        } catch (ScannerException e) {
            Log.e(TAG, "soft scan failed: " + e.getMessage());
        }
    }

    /**
     * Collects the characters a keyboard-mode scanner types; Enter ends the code.
     * @return true if the key belonged to a code
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (listener == null) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (keyBuffer.length() == 0) {
                return false;
            }
            String code = keyBuffer.toString();
            keyBuffer.setLength(0);
            consumedKeys.add(keyCode);
            listener.onBarcodeScanResult(code);
            return true;
        }
        int unicodeChar = event.getUnicodeChar();
        if (unicodeChar == 0 || Character.isISOControl(unicodeChar)) {
            return false;
        }
        keyBuffer.append((char) unicodeChar);
        consumedKeys.add(keyCode);
        return true;
    }

    /**
     * @return true if the matching key down belonged to a code
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return consumedKeys.remove(keyCode);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onLifecycleResume() {
        resumed = true;
        if (scanner == null) {
            return;
        }
        try {
            scanner.enable();
            scanner.triggerType = Scanner.TriggerType.HARD;
            scanner.read();
        } catch (ScannerException e) {
            Log.e(TAG, "enabling the scanner failed: " + e.getMessage());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onLifecyclePause() {
        resumed = false;
        listener = null;
        keyBuffer.setLength(0);
        if (scanner == null) {
            return;
        }
        try {
            scanner.disable();
        } catch (ScannerException e) {
            Log.e(TAG, "disabling the scanner failed: " + e.getMessage());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        scanner = null;
        if (emdkManager != null) {
            emdkManager.release();
            emdkManager = null;
        }
    }

    @Override
    public void onOpened(EMDKManager emdkManager) {
        this.emdkManager = emdkManager;
        BarcodeManager barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
        if (barcodeManager != null) {
            scanner = barcodeManager.getDevice(BarcodeManager.DeviceIdentifier.DEFAULT);
            scanner.addDataListener(this);
            scanner.addStatusListener(this);
            // EMDK may open after the activity has resumed
            if (resumed) {
                onLifecycleResume();
            }
        }
    }

    @Override
    public void onClosed() {
        scanner = null;
        emdkManager = null;
    }

    /**
     * Called by EMDK off the main thread; the codes are handed on on the main thread.
     */
    @Override
    public void onData(ScanDataCollection scanDataCollection) {
        for (final ScanDataCollection.ScanData scanData : scanDataCollection.getScanData()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onBarcodeScanResult(scanData.getData());
                    }
                }
            });
        }
    }

    /**
     * EMDK reports the scanner idle when a read has ended; while the screen is resumed the trigger
     * is armed again for the next code.
     */
    @Override
    public void onStatus(StatusData statusData) {
        if (resumed && scanner != null && statusData.getState() == StatusData.ScannerStates.IDLE) {
            try {
                scanner.triggerType = Scanner.TriggerType.HARD;
                scanner.read();
            } catch (ScannerException e) {
                Log.e(TAG, "re-arming the scanner failed: " + e.getMessage());
            }
        }
    }
}
