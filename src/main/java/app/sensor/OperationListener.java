/*
 * Callback that receives a single Bluetooth GATT descriptor to act on.
 */
package app.sensor;

import android.bluetooth.BluetoothGattDescriptor;

interface OperationListener {
    void onDescriptor(BluetoothGattDescriptor desc);
}
