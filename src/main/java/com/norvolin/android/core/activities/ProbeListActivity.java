/*
 * Lists Bluetooth probes so the user can pick one and connect it: bonded devices from the
 * BluetoothAdapter, optionally filtered by device class, and devices held by DeviceManager are
 * merged into one ProbeListAdapter. A row tap selects it and starts a ProbeManager provider, and
 * the ConnectionListener callbacks then move the adapter's status code through connecting,
 * connected, disconnecting and failed, clearing the selection where the connection ends. onCreate
 * binds views, builds the adapter and snackbar and registers the adapter-state receiver; onResume
 * checks Bluetooth, rebuilds the list and registers listeners; onPause releases the DeviceManager
 * callback handle.
 */
package com.norvolin.android.core.activities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.norvolin.android.core.R;
import com.norvolin.android.core.devices.ProbeManager;
import com.norvolin.android.core.devices.ProbeManagerFactory;
import com.norvolin.android.core.models.Probe;
import com.norvolin.android.core.views.recycler.EmptyRecyclerView;
import com.norvolin.android.core.views.recycler.SimpleDividerItemDecoration;
import com.norvolin.android.core.views.recycler.adapter.ProbeListAdapter;

import java.util.Set;

import app.sensor.Device;
import app.sensor.DeviceManager;
import app.sensor.DeviceManager.DeviceEventListener;
import app.sensor.DeviceManager.EmptyDeviceEventListener;

/**
 * This activity shows a list of probes available for the user to connect.
 */
public class ProbeListActivity extends AbstractActivity implements ProbeManager.ConnectionListener {

    public static final String PARAM_KEY_PROBE_TYPE = "probeType";
    public static final String PARAM_KEY_DEVICE_CLASS = "deviceClass";
    @BindView(R.id.btDevicesRecyclerView)
    EmptyRecyclerView btDevicesRecyclerView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.probe_list_coordinator)
    CoordinatorLayout coordinatorLayout;
    private final String TAG = getClass().getSimpleName();
    /**
     * Sentinel for mDeviceClass meaning paired devices are not filtered by class.
     */
    private final int DEVICE_CLASS_UNLIMITED = -1;
    private final String BLUETOOTH_PERMISSION_ASKED = "BLUETOOTH_PERMISSION_ASKED";
    private final int NOT_SUPPORTED = 0;
    private final int ENABLED = 1;
    private final int DISABLED = 2;
    private ProbeListAdapter mItemAdapter;
    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    private int mDeviceClass = DEVICE_CLASS_UNLIMITED;

    private int mProbeType = 0;
    private SharedPreferences mSharedPrefs;
    private ProbeManager probeManager;
    private DeviceManager mThermaLib;
    private Snackbar mSnackbar;
    private Object mThermaLibCallbackHandle;
    /**
     * Device events from DeviceManager; registered in onResume through invokeService and released
     * in onPause.
     */
    DeviceEventListener mThermalibCallbacks = new EmptyDeviceEventListener() {

        @Override
        public void onNewDevice(Device device, long timestamp) {
            // New devices go in at index 0, with the connected flag taken from
            // probeManager.isConnected(2), the same provider type listScannedDevices compares
            // against.
            mItemAdapter.addItem(0, Probe.Factory.fromThermalibDevice(device), probeManager.isSelected(device),
                    probeManager.isConnected(2));
            mItemAdapter.refreshAdapter();
        }

        @Override
        public void onScanComplete(int scanStatus, int newDevicesCount) {
            // Runs whether or not the loader was shown; a scan that finds zero new devices also
            // shows a hint toast.
            loader.dismiss();
            if (newDevicesCount < 1) {
                Toast.makeText(ProbeListActivity.this, getString(R.string.empty_scanning_result_check_device), Toast.LENGTH_SHORT).show();
            }
        }
    };
    // Listens for Bluetooth adapter state changes
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // -1 is read when the extra is missing and matches neither case below; intermediate
            // states such as turning on or off are ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        mSnackbar.show();
                        refreshRecycleAdapters();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        mSnackbar.dismiss();
                        refreshRecycleAdapters();
                        break;
                }
            }
        }
    };

    /**
     * Clears the SDK state to allow connecting to new probes.
     */
    private void clearDevices() {
        // Resets the row status and redraws the selected row before dropping the selection index,
        // then stores the same "None" value every deselect path writes.
        mItemAdapter.setConnectionStatus(-1);
        mItemAdapter.refreshSelectedItem();
        mItemAdapter.setSelectedItemPosition(-1);
        probeManager.saveSelectedBTDevice("None");

        // Clear devices
        Device[] devices = mThermaLib.getDevices().toArray(new Device[0]);

        // Loops over a snapshot array rather than the live getDevices() collection while each
        // device is forgotten.
        for (Device l_observedDevice : devices) {
            mThermaLib.forgetDevice(l_observedDevice);
        }
    }

    private void createSnackbar() {
        // Shown indefinitely until dismissed by the receiver or onResume's flow; the action turns
        // the adapter on directly without a system dialog.
        mSnackbar = Snackbar.make(coordinatorLayout, getString(R.string.bluetooth_disabled), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.bluetooth_enable), view -> mBluetoothAdapter.enable());
    }

    /***
     * Get the current state of the Bluetooth
     * @return NOT_SUPPORTED if Bluetooth isn't supported by the device.
     * ENABLED if Bluetooth is supported and enabled.
     * DISABLED if Bluetooth is supported but not enabled.
     */
    private int getBluetoothStatus() {
        // getDefaultAdapter returns null on hardware without Bluetooth, which is how NOT_SUPPORTED
        // is detected.
        if (mBluetoothAdapter == null) {
            return NOT_SUPPORTED;
        } else if (mBluetoothAdapter.isEnabled()) {
            return ENABLED;
        }
        return DISABLED;
    }

    /**
     * Detect if the activation of Bluetooth has been asked
     */
    private boolean hasBluetoothActivationBeenAsked() {
        // Defaults to false, so the first resume with Bluetooth off shows the system prompt and
        // later ones only show the snackbar.
        return mSharedPrefs.getBoolean(BLUETOOTH_PERMISSION_ASKED,
                false);
    }

    /**
     * Initialise the RecyclerView and adapter
     */
    private void initRecyclerAdapters() {
        // Initialise the list
        LinearLayoutManager tempLlm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        btDevicesRecyclerView.setLayoutManager(tempLlm);
        btDevicesRecyclerView.setHasFixedSize(true);
        // The click handler has three cases keyed on the selected position: -1 starts a
        // connection, another row is refused, the same row disconnects.
        mItemAdapter = new ProbeListAdapter(mContext, (position) -> {
            // Connect click listener
            final String clickToConnect = getString(R.string.bluetooth_connecting_to_probe);
            final Probe probe = mItemAdapter.getItems().get(position);
            if (mItemAdapter.getSelectedItemPosition() == -1) { // no probe selected
                Toast.makeText(mContext, clickToConnect + probe.getName(), Toast.LENGTH_SHORT).show();
                // The provider is set from the probe's own type, but saved and started with
                // mProbeType from the launching Intent.
                probeManager.setProvider(probe.getType(), mContext);
                probeManager.saveSelectedBTDevice(probe.getFullName());
                probeManager.saveProbetype(mProbeType);
                probeManager.startProvider(mProbeType, probe.getFullName());
                mItemAdapter.setSelectedItemPosition(position);
                // Status 3 is the same code onDeviceConnecting sets, so the row shows connecting
                // before the callback arrives.
                mItemAdapter.setConnectionStatus(3);
                mItemAdapter.refreshChangedItem(position);
            } else if (mItemAdapter.getSelectedItemPosition() != position) {
                Toast.makeText(mContext, getString(R.string.bluetooth_another_probe_selected), Toast.LENGTH_SHORT).show();
            } else { // Disconnect click listener
                Toast.makeText(mContext, getString(R.string.bluetooth_disconnecting_probe) + probe.getName(), Toast.LENGTH_SHORT).show();
                // Status 1 is the connected code from onDeviceConnected. Disconnecting a connected
                // probe keeps the selection and sets 5, so onDeviceDisconnected later sees 5 and
                // clears it.
                if (mItemAdapter.getConnectionStatus() == 1) {
                    mItemAdapter.setConnectionStatus(5);
                    probeManager.stopProvider();
                    mItemAdapter.refreshChangedItem(position);
                    probeManager.saveSelectedBTDevice("None");
                } else {
                    // Any other state, such as still connecting, clears the selection at once with
                    // status 4, so onDeviceDisconnected skips it.
                    mItemAdapter.setConnectionStatus(4);
                    mItemAdapter.setSelectedItemPosition(-1);
                    probeManager.stopProvider();
                    mItemAdapter.refreshChangedItem(position);
                    probeManager.saveSelectedBTDevice("None");
                }
            }
        });
        btDevicesRecyclerView.setAdapter(mItemAdapter);
        // The empty view is shown by EmptyRecyclerView when the adapter has no rows.
        btDevicesRecyclerView.setEmptyView(emptyView);
        btDevicesRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
    }

    /**
     * Add the paired Bluetooth devices in the list.
     */
    private void listPairedDevices() {
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        for (BluetoothDevice bluetoothDevice : pairedDevices) {
            // With mDeviceClass at -1 every bonded device is listed; otherwise only those whose
            // BluetoothClass device class equals it, e.g. a filter value passed in the Intent.
            if (mDeviceClass == DEVICE_CLASS_UNLIMITED) {
                this.mItemAdapter.addItem(0, Probe.Factory.fromBluetoothDevice(bluetoothDevice), probeManager.isSelected(bluetoothDevice),
                        probeManager.isConnected(1));
            } else {
                if (bluetoothDevice.getBluetoothClass().getDeviceClass() == mDeviceClass) {
                    this.mItemAdapter.addItem(0, Probe.Factory.fromBluetoothDevice(bluetoothDevice), probeManager.isSelected(bluetoothDevice),
                            probeManager.isConnected(1));
                }
            }
        }
    }

    /**
     * Add the scanned (BLE) Bluetooth devices in the list
     */
    private void listScannedDevices() {
        Device[] bluetoothDevices = mThermaLib.getDevices().toArray(new Device[0]);
        for (Device l_observedDevice : bluetoothDevices) {
            // A device counts as selected when the saved selection string contains its address,
            // and as connected only when provider type 2 is connected.
            this.mItemAdapter.addItem(0, Probe.Factory.fromThermalibDevice(l_observedDevice), probeManager.getSelectedBTDevice().contains(l_observedDevice.getAddress()),
                    probeManager.getProviderType() == 2 && probeManager.isProviderConnected());
        }
    }

    private void promptToEnableBluetooth() {
        startBluetoothSettingsActivity();
        // Recording the flag stops onResume from re-opening the prompt on every return to this
        // screen.
        SharedPreferences.Editor arg = mSharedPrefs.edit();
        arg.putBoolean(BLUETOOTH_PERMISSION_ASKED, true);
        arg.apply();
    }

    /**
     * Clear the lists and refresh with new contents
     */
    private void refreshRecycleAdapters() {
        // Clears first so a rebuild never duplicates rows; one refresh after both lists avoids
        // redrawing per item.
        mItemAdapter.clear();
        listPairedDevices();
        listScannedDevices();
        mItemAdapter.refreshAdapter();
    }

    /**
     * Set Bluetooth device types based on the Intent values
     */
    private void setBluetoothTypes(Intent intent) {
        // Each value is overwritten only when its extra is present, so the defaults 0 and -1 stay
        // otherwise.
        if (intent.hasExtra(PARAM_KEY_PROBE_TYPE)) {
            mProbeType = intent.getIntExtra(PARAM_KEY_PROBE_TYPE, 0);
        }
        // Device class used to filter the paired devices.
        if (intent.hasExtra(PARAM_KEY_DEVICE_CLASS)) {
            mDeviceClass = intent.getIntExtra(PARAM_KEY_DEVICE_CLASS, DEVICE_CLASS_UNLIMITED );
        }
    }

    private void startBluetoothSettingsActivity() {
        // Opens the system enable-Bluetooth dialog with request code 1; the activity resumes
        // afterwards and onResume checks the state again.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probe_list);
        // Must run before initRecyclerAdapters and createSnackbar, which use the bound views.
        ButterKnife.bind(this);

        probeManager = ProbeManagerFactory.getManager(this);
        // The application context is used for the adapter and toasts.
        mContext = this.getApplicationContext();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        initRecyclerAdapters();
        setBluetoothTypes(getIntent());

        // Created before the receiver is registered, since the receiver shows and dismisses it.
        createSnackbar();

        // Register for Bluetooth adapter state changes
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mReceiver, filter);

        // Assigned here so onResume, which runs after onCreate, can register callbacks and read
        // devices.
        mThermaLib = DeviceManager.getInstance(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.bt_scan_menu, menu);
        // Both menus inflate into the same Menu, so the scan and add-pair items sit together.
        inflater.inflate(R.menu.bt_device_menu, menu);

        MenuItem menu_scan = menu.findItem(R.id.action_scan_devices);
        IconDrawable icon_scan = new IconDrawable(this, FontAwesomeIcons.fa_refresh)
                .colorRes(R.color.black).actionBarSize();
        menu_scan.setIcon(icon_scan);

        MenuItem menu_add_device = menu.findItem(R.id.action_add_device_pair);
        IconDrawable icon_add = new IconDrawable(this, FontAwesomeIcons.fa_plus)
                .colorRes(R.color.black).actionBarSize();
        menu_add_device.setIcon(icon_add);
        return true;
    }

    @Override
    protected void onDestroy() {
        probeManager.removeConnectionListener(this);
        // Pairs with the registerReceiver call in onCreate.
        this.unregisterReceiver(this.mReceiver);
        super.onDestroy();
    }


    @Override
    public void onDeviceConnected() {
        mItemAdapter.setConnectionStatus(1);
        mItemAdapter.refreshSelectedItem();
    }

    @Override
    public void onDeviceConnecting() {
        mItemAdapter.setConnectionStatus(3);
        mItemAdapter.refreshSelectedItem();
    }

    @Override
    public void onDeviceConnectionFailed() {
        // Status 6 marks the failed row, redrawn while the selected position still points at it;
        // then the selection, saved device and provider are cleared and the list rebuilt.
        mItemAdapter.setConnectionStatus(6);
        mItemAdapter.refreshSelectedItem();
        mItemAdapter.setSelectedItemPosition(-1);
        probeManager.saveSelectedBTDevice("None");
        probeManager.stopProvider();
        refreshRecycleAdapters();
    }

    @Override
    public void onDeviceDisconnected() {
        // Only status 5 (user-started disconnect) or 1 (connected) is acted on; a disconnect that
        // follows the immediate status-4 reset in the click handler is ignored.
        if (mItemAdapter.getConnectionStatus() == 5 || mItemAdapter.getConnectionStatus() == 1) {
            mItemAdapter.setConnectionStatus(4);
            mItemAdapter.refreshSelectedItem();
            mItemAdapter.setSelectedItemPosition(-1);
            probeManager.saveSelectedBTDevice("None");
            probeManager.stopProvider();
        }
    }

    @Override
    public void onDeviceDisconnecting() {
        mItemAdapter.setConnectionStatus(5);
        mItemAdapter.refreshSelectedItem();
    }

    @Override
    public void onDeviceInitializing() {
        // Status 2 marks the initializing phase between connecting and connected.
        mItemAdapter.setConnectionStatus(2);
        mItemAdapter.refreshSelectedItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem btMenuItem) {
        // Both menu actions are refused while any row is selected, so scanning cannot drop a
        // connected probe.
        if (mItemAdapter.getSelectedItemPosition() != -1) { // a probe is already selected
            Toast.makeText(this, getString(R.string.not_allowed_due_to_connected_device), Toast.LENGTH_SHORT).show();
            return true;
        }

        int selectedAction = btMenuItem.getItemId();
        if (selectedAction == R.id.action_add_device_pair) {
            addDeviceClicked();
            return true;
        } else if (selectedAction == R.id.action_scan_devices) {
            // Stops any provider and forgets known devices before rebuilding, so the list then
            // holds only bonded devices until new scan results arrive.
            probeManager.stopProvider();
            clearDevices();
            refreshRecycleAdapters();
            short vendorID = 1;
            short productID = 10;
            // The loader is dismissed in onScanComplete. That callback must therefore stay
            // registered while the scan runs, and a scan that could not start shows no loader.
            if (mThermaLib.isFilterMatch(vendorID, productID)) {
                loader.show(getString(R.string.scanning_bt_le_devices));
            }

            return true;
        }

        return super.onOptionsItemSelected(btMenuItem);
    }

    private void addDeviceClicked() {
        // Launches the system Bluetooth settings screen by explicit component, in a new task, so
        // the user can pair devices.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.bluetooth.BluetoothSettings");
        intent.setComponent(cn);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // The handle is nulled so a second pause does nothing and the next onResume stores a fresh
        // handle.
        if (mThermaLibCallbackHandle != null) {
            // Release the registered device callbacks
            mThermaLib.dispatchEvent(mThermaLibCallbackHandle);
            mThermaLibCallbackHandle = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        int bluetoothStatus = getBluetoothStatus();
        // Device doesn't support Bluetooth, exit the activity
        if (bluetoothStatus == NOT_SUPPORTED) {
            // Show message on screen
            Toast.makeText(this, getString(R.string.bluetooth_not_supported),
                    Toast.LENGTH_SHORT).show();
            // Returns before any listener is registered, since the activity is closing.
            this.finish();
            return;
        }
        // Bluetooth is disabled, prompt user to activate.
        else if (bluetoothStatus == DISABLED && !hasBluetoothActivationBeenAsked()) {
            // The list is not rebuilt here; the system dialog covers the screen and the next
            // onResume rebuilds it.
            promptToEnableBluetooth();
        }
        // Bluetooth is disabled and activation was already asked, show the snackbar.
        else if (bluetoothStatus == DISABLED && hasBluetoothActivationBeenAsked()) {
            // Add all the paired devices to the list
            refreshRecycleAdapters();
            mSnackbar.show();
        }
        // Bluetooth is enabled, refresh the device list.
        else {
            refreshRecycleAdapters();
        }
        // set connection listener
        probeManager.addConnectionListener(this);

        // The handle returned by invokeService is what onPause passes back to release these
        // callbacks.
        mThermaLibCallbackHandle = mThermaLib.invokeService(mThermalibCallbacks, TAG);

        mThermaLib.getDevices();
    }
}
