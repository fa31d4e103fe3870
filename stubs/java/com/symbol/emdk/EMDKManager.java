// Stand-in for com.symbol.emdk.EMDKManager of Zebra's EMDK for Android (the SDK and its device
// service cannot be had here). Only the members BarcodeScanner calls. The EMDK service counts as
// present on devices whose manufacturer is "Zebra Technologies"; elsewhere FAILURE is returned.
package com.symbol.emdk;

import android.content.Context;
import android.os.Build;

import com.symbol.emdk.barcode.BarcodeManager;

public class EMDKManager {

    public enum FEATURE_TYPE { BARCODE }

    public interface EMDKListener {
        void onOpened(EMDKManager emdkManager);

        void onClosed();
    }

    private final BarcodeManager barcodeManager = new BarcodeManager();

    public static EMDKResults getEMDKManager(Context context, EMDKListener listener) {
        if (!"Zebra Technologies".equals(Build.MANUFACTURER)) {
            return new EMDKResults(EMDKResults.STATUS_CODE.FAILURE);
        }
        listener.onOpened(new EMDKManager());
        return new EMDKResults(EMDKResults.STATUS_CODE.SUCCESS);
    }

    public Object getInstance(FEATURE_TYPE featureType) {
        return featureType == FEATURE_TYPE.BARCODE ? barcodeManager : null;
    }

    public void release() {
    }
}
