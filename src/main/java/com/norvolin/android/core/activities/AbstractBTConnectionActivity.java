package com.norvolin.android.core.activities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.norvolin.android.core.R;
import com.norvolin.android.core.devices.ProbeManager;
import com.norvolin.android.core.devices.ProbeManagerFactory;

import java.util.Set;

/**
 * Activity base that reflects the probe connection state in the Bluetooth icon colour.
 */
public abstract class AbstractBTConnectionActivity extends AbstractActivity implements ProbeManager.ConnectionListener {

    //Icon
    protected IconDrawable bluetoothIcon;

    //For bluetooth connection
    private ProbeManager probeManager;

    /**
     * With Bluetooth missing or off, the saved device is reset to "None", so no later auto-connect
     * is tried.
     */
    protected void connectPreviouslyUsedProbe() {
        //Check if previously used probe is still paired and try to connect automatically
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            probeManager.saveSelectedBTDevice("None");
        } else {
            String deviceFullName = probeManager.getSelectedBTDevice();
            if (!deviceFullName.equals("None")) {
                //Check whether device is still in list of paired devices
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                boolean connectToDevice = false;
                for (BluetoothDevice pairedDevice : pairedDevices) {
                    // Low-energy-only devices are skipped, and the match uses the full "<name>
                    // (<address>)" string.
                    if (pairedDevice.getType() != BluetoothDevice.DEVICE_TYPE_LE &&
                            deviceFullName.equals(getDeviceFullName(pairedDevice))) {
                        connectToDevice = true;
                        break;
                    }
                }
                if (connectToDevice) {
                    //Connect to device
                    probeManager.setProvider(1, getApplicationContext());
                    probeManager.notifyConnectionListeners(5);
                    probeManager.startProvider(probeManager.getSelectedProbetype(), deviceFullName);
                }
            }
        }
    }

    /**
     * Returns full name of bluetooth device (name and address) in format "<name> (<address>)".
     * @param device Bluetooth device
     * @return Full name
     */
    private String getDeviceFullName(BluetoothDevice device) {
        return device.getName() + " (" + device.getAddress() + ")";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Init icon (bluetooth symbol)
        bluetoothIcon = new IconDrawable(this, FontAwesomeIcons.fa_bluetooth)
            .colorRes(R.color.gray)
            .actionBarSize();

        //Get probe manager
        probeManager = ProbeManagerFactory.getManager(this);
    }

    /**
     * Removes the listener added in onResume, so the shared manager does not keep a finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        probeManager.removeConnectionListener(this);
        super.onDestroy();
    }

    @Override
    public void onDeviceConnected() {
    	bluetoothIcon.colorRes(R.color.green);
    }

    @Override
    public void onDeviceConnecting() {
        bluetoothIcon.colorRes(R.color.yellow);
    }

    @Override
    public void onDeviceConnectionFailed() {
        bluetoothIcon.colorRes(R.color.gray);
    }

    @Override
    public void onDeviceDisconnected() {
        bluetoothIcon.colorRes(R.color.gray);
    }

    @Override
    public void onDeviceDisconnecting() {
        bluetoothIcon.colorRes(R.color.yellow);
    }

    @Override
    public void onDeviceInitializing() {
        bluetoothIcon.colorRes(R.color.blue);
    }

    @Override
    protected void onResume() {
        // Registered on every resume, so the icon follows state changes made while the activity
        // was in the background.
        ProbeManagerFactory.getManager(AbstractBTConnectionActivity.this).addConnectionListener(this);
        super.onResume();
    }

    /**
     * Start probe list activity
     * @param mandatoryMeasurementsExtra Mandatory measurements extra
     * @param mandatoryMeasurements Id of mandatory measurement
     * @param recommendedMeasurementsExtra Recommended measurements extra
     * @param recommendedMeasurements Id of recommended measurement
     */
    protected void startProbeListActivity(String mandatoryMeasurementsExtra, int mandatoryMeasurements,
                                          String recommendedMeasurementsExtra, int recommendedMeasurements) {
        Intent intent = new Intent(this, ProbeListActivity.class);
        intent.putExtra(mandatoryMeasurementsExtra, mandatoryMeasurements);
        intent.putExtra(recommendedMeasurementsExtra, recommendedMeasurements);
        startActivity(intent);
    }
}
