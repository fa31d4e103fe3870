/*
 * Transport adapter for type 128 that touches no hardware: starting a scan sets the running flag
 * and adds the available simulated devices from SimulatedDevice's static list.
 */
package app.sensor;

import android.content.Context;

/*
 * Simulation transport adapter, uses simulated devices so
 * no transport is necessary.
 */
class SimulationAdapter extends TransportAdapter {

    private boolean running = false;

    @Override
    boolean stopPlatformScan() {
        // Only a running scan is stopped and reported as SUCCESS; stopping when idle returns false
        // and reports nothing, which DeviceManagerImpl.isReady counts.
        if (this.running) {
            this.running = false;
            this.reportScanResult(DeviceManager.ScanResult.SUCCESS);
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected boolean isScanning() {
        return this.running;
    }

    @Override
    void startPlatformScan() {
        this.running = true;
        for (ControllableDevice device: SimulatedDevice.getInstances()) {
            String message = String.format( "Device <%s> is %savailable",
                    device.getAddress(),
                    device.isAvailable()? "": "not ");
            if (device.isAvailable()) {
                this.addDevice(device);
            }
        }
    }

    @Override
    boolean isAvailable() {
        return true;
    }

    SimulationAdapter(
            Context context,
            String transportId,
            TransportAdapterListener listener) {
        super(context, 128, transportId, listener);
    }
}
