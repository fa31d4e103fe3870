package app.sensor;

/**
 * A task waiting on a device; held by BluetoothDeviceWrapper, never run.
 */
interface PendingTask {
}
