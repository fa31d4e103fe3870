/*
 * Reads a temperature from a Bluetooth LE probe and returns it as the current action's value, with
 * a flag for whether it falls outside the limits. onCreateView builds the binding, the
 * NumericInputViewModel, the limit range, the device-list adapter and the ProbeManager. onResume
 * then either listens to an already connected probe or checks the Bluetooth adapter and starts a
 * scan. Scan results fill a selection dialog, and picking a device connects to it. Readings are
 * converted and pushed into the view model, and the on-screen button or the probe's own button
 * finishes with the value. Probe callbacks that arrive after the fragment is detached only
 * unregister the data listener.
 */
package com.norvolin.taskassistant.main.ui.probetemperature

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.joanzapata.iconify.widget.IconButton
import com.norvolin.android.core.devices.ProbeManager
import com.norvolin.android.core.devices.ProbeManagerFactory
import com.norvolin.android.core.models.Probe
import com.norvolin.taskassistant.HaccpApplicationHandler
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.databinding.ProbeTemperatureFragmentBinding
import com.norvolin.taskassistant.main.ActionFragment
import com.norvolin.taskassistant.main.ui.NumericInputViewModel
import com.norvolin.taskassistant.utils.DialogManager
import com.norvolin.taskassistant.utils.FragmentExtensionsKt.getColorFilteredIcon

/**
 * One instance serves as both the scan listener and the data listener, so `this` is passed to
 * scanBtLEProbes and to registerDataListener.
 */
class ProbeTemperature : ActionFragment(),
                         ProbeManager.DataListener,
                         ProbeManager.ScanListener {

    private lateinit var binding :            ProbeTemperatureFragmentBinding
    private lateinit var probeManager :       ProbeManager
    private lateinit var deviceListAdapter :  ArrayAdapter<String>
    /**
     * Kept in step with deviceListAdapter, so that row i of the dialog list is the name of
     * scannedDevices[i]; connectToDevice depends on this alignment.
     */
    private          val scannedDevices =     ArrayList<Probe>()

    /**
     * Assigned only in onPrepareOptionsMenu; because it is lateinit, setBtIcon throws if it runs
     * before the menu has been prepared.
     */
    lateinit var menu : Menu

    /**
     * position is the row the user tapped in the dialog list. The scan is stopped before
     * connecting, and the listener is registered so that readings from the chosen probe reach this
     * fragment.
     */
    private fun connectToDevice(position:Int) {
        probeManager.stopBtLEScan()
        probeManager.autoConnectThermapen(scannedDevices[position], requireContext())
        probeManager.registerDataListener(this)
    }

    /**
     * onCreateView also uses this for the limits, so the limits and the live readings are shown in
     * the same unit.
     */
    private fun getConvertedTemperature(temperature:Double):Double {
        return HaccpApplicationHandler.INSTANCE.temperatureConverter.convert(temperature)
    }

    private fun getUnitSuffix():String {
        return HaccpApplicationHandler.INSTANCE.temperatureConverter.getSuffix()
    }

    /**
     * Clears both lists together to keep their indexes aligned, then dismisses any dialog
     * DialogManager is showing before it opens this one.
     */
    private fun initDeviceList() {
        scannedDevices.clear()
        deviceListAdapter.clear()
        if (DialogManager.isShowingDialog) {
            DialogManager.dialog?.dismiss()
        }

        DialogManager.showNonStackableDialog(
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.open_bt_le_probe_for_scanning))
                .setPositiveButton(getString(R.string.scan_probes)) {_,_ -> scanProbes() }
                .setNegativeButton(getString(R.string.stop_scanning)) {_,_ -> finishWithoutValue() }
                .setAdapter(deviceListAdapter){ _ , which ->
                    connectToDevice(which)
                })

        // Buttons stay disabled until the scan has finished
        DialogManager.dialog?.apply {
            // The dialog can't be cancelled, so it can only be left by picking a device, scanning
            // again or stopping.
            setCancelable(false)
            getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = false
        }
    }

    /**
     * A null string means the view model couldn't format a value; only a toast is shown and the
     * listener stays registered. On success the listener is removed first, so no later reading
     * changes the result. The deviation flag falls back to false when there is no view model or no
     * value.
     */
    private fun onCompleted(temperatureStr: String?) {
        if (temperatureStr != null) {
            probeManager.unRegisterDataListener()

            val hasExtras = measurementViewModel.isCommentable() || measurementViewModel.isPhotographable()
            finishWithValue(
                temperatureStr,
                binding.getViewModel()?.deviation?.value ?: false,
                hasExtras
            )
        } else {
            Toast.makeText(requireContext(), getString(R.string.invalid_value), Toast.LENGTH_SHORT).show()
        }
    }

    private fun probeTemperatureOkPressed() {
        onCompleted(binding.getViewModel()?.getRawValueAsTwoDigitString())
    }

    /**
     * Request code 1 is not checked in onActivityResult, which only looks at the adapter state.
     */
    private fun requestBluetoothEnabling() {
        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1)
    }

    /**
     * The dialog is rebuilt before the scan starts, so onNewDeviceFound fills empty lists and
     * onScanReady finds the new DialogManager.dialog.
     */
    private fun scanProbes() {
        initDeviceList()
        probeManager.scanBtLEProbes(this, requireContext())
    }

    private fun setBtIcon(iconId : Int) {
       menu.findItem(R.id.action_bt_status).icon = getColorFilteredIcon(this, iconId, R.color.white)
    }

    /**
     * Runs for any result. It only acts when Bluetooth is still off; when Bluetooth is on,
     * scanning is left to onResume.
     */
    override fun onActivityResult(requestCode: Int,resultCode: Int,data: Intent?) {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            Toast.makeText(requireContext(), "Bluetooth disabled", Toast.LENGTH_SHORT).show()
            finishWithoutValue()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a context this returns null before probeManager and deviceListAdapter are
        // assigned.
        val context = context ?: return null
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.probe_temperature_fragment, container, false)
        binding.viewModel = ViewModelProvider(this).get(NumericInputViewModel::class.java)

        binding.root.findViewById<IconButton>(R.id.measurement_probe_btn).setOnClickListener {
            probeTemperatureOkPressed()
        }

        val lowerLimit = measurementViewModel.getLowerLimit()
        val upperLimit = measurementViewModel.getUpperLimit()
        // A missing limit stays null and is shown with the no_limit text. For example, with no
        // lower limit and an upper limit of 5, this passes null and convert(5.0).
        binding.viewModel?.setRange(
            if (lowerLimit == null)
                null
            else
                getConvertedTemperature(lowerLimit.toDouble()),

            if (upperLimit == null)
                null
            else
                getConvertedTemperature(upperLimit.toDouble()),

            getUnitSuffix(),
            getString(R.string.no_limit)
        )
        binding.viewModel?.setUnit(getUnitSuffix())

        binding.viewModel?.setActionNameText(measurementViewModel.getActionName())
        // "-" is the placeholder until the first reading arrives.
        binding.viewModel?.clearValue("-")

        // A deviation turns the label to the fail colour and shows the deviation view, while a
        // reading within range uses the OK colour; a null value changes nothing.
        binding.viewModel?.deviation?.observe(viewLifecycleOwner, Observer { failed ->
            if (failed != null) {
                if (failed) {
                    binding.measurementTempResultLabel.setTextColor(ContextCompat.getColor(context, R.color.norvolin_fail))
                    binding.deviation.visibility = View.VISIBLE
                } else {
                    binding.measurementTempResultLabel.setTextColor(ContextCompat.getColor(context, R.color.norvolin_ok_green))
                    binding.deviation.visibility = View.INVISIBLE
                }
            }
        })

        if (measurementViewModel.isCommentable()) {
            binding.deviationCommentIcon?.visibility = View.VISIBLE
        } else {
            binding.deviationCommentIcon?.visibility = View.INVISIBLE
        }

        if (measurementViewModel.isPhotographable()) {
            binding.deviationCameraIcon?.visibility = View.VISIBLE
        } else {
            binding.deviationCameraIcon?.visibility = View.INVISIBLE
        }

        // Both are created here because onResume and onPrepareOptionsMenu use probeManager.
        deviceListAdapter = ArrayAdapter(requireContext(), android.R.layout.select_dialog_singlechoice)
        probeManager = ProbeManagerFactory.getManager(requireContext())

        return binding.root
    }

    override fun onDetach() {
        probeManager.stopBtLEScan()
        super.onDetach()
    }

    /**
     * The probe's hardware button acts like the OK button. The value passed in is ignored, and the
     * value held by the view model is used instead.
     */
    override fun onETILTDButtonPressed(value: Double) {
        if(isAdded){
            probeTemperatureOkPressed()
        } else {
            probeManager.unRegisterDataListener()
        }
    }

    /**
     * contains() relies on Probe equality, so each probe gets only one row even when it is
     * reported several times.
     */
    override fun onNewDeviceFound(device: Probe) {
        if (!scannedDevices.contains(device)) {
            scannedDevices.add(device)
            deviceListAdapter.add(device.name)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When connected, the icon only shows the device name. Otherwise it triggers a fresh scan.
        // Both paths still return the superclass result.
        if (item.itemId == R.id.action_bt_status) {
            if (probeManager.isProviderConnected) {
                // Show the device name without the part in parentheses
                Toast.makeText(requireContext(), probeManager.selectedBTDevice.substringBefore("("), Toast.LENGTH_SHORT).show()
            } else {
                setBtIcon(R.drawable.ic_bluetooth_searching_24dp)
                scanProbes()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        this.menu = menu

        if (probeManager.isProviderConnected) {
            setBtIcon(R.drawable.ic_bluetooth_connected_24dp)
        } else {
            setBtIcon(R.drawable.ic_bluetooth_searching_24dp)
        }

        // The toolbar OK item is hidden, so a value is confirmed only through the measurement
        // button or the probe's button.
        menu.findItem(R.id.action_ok).isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    override fun onProbeChannelChanged(channel: Int) { }

    override fun onProbeMeasurementCompleted() { }

    /**
     * Status 5 shows the searching icon and status 6 the connected icon. Any other status shows
     * the plain icon and resets the value to "-".
     */
    override fun onProbeStatusChanged(status: Int) {
        if(isAdded){
            when (status) {
                5 ->setBtIcon(R.drawable.ic_bluetooth_searching_24dp)
                6 ->setBtIcon(R.drawable.ic_bluetooth_connected_24dp)
                else ->{
                    setBtIcon(R.drawable.ic_bluetooth_24dp)
                    binding.viewModel?.clearValue("-")
                }
            }
        } else {
            probeManager.unRegisterDataListener()
        }
    }

    override fun onProbeTypeChanged(type: Int) { }

    override fun onResume() {
        super.onResume()

        // A live connection just resumes listening. Otherwise an enabled adapter starts a scan, a
        // disabled one triggers the enable request, and a missing one ends the action.
        if (probeManager.isProviderConnected) {
            probeManager.registerDataListener(this)
        } else {
            // null means the device has no Bluetooth adapter
            val devices = BluetoothAdapter.getDefaultAdapter()?.isEnabled

            when (devices){
                true -> scanProbes()
                false -> requestBluetoothEnabling()
                else -> {
                    Toast.makeText(requireContext(), "Bluetooth not supported", Toast.LENGTH_SHORT).show()
                    finishWithoutValue()
                }
            }
        }
    }

    /**
     * success dismisses the dialog and starts listening. Otherwise the title reports the outcome,
     * with size 0 giving "no probes found" and size 3 giving "found probes", and the Scan and Stop
     * buttons become usable.
     */
    override fun onScanReady(size: Int, success :Boolean) {
        if (!isAdded) return
        val dialog = DialogManager.dialog
        if(success){
            dialog?.dismiss()
            probeManager.registerDataListener(this)
        } else {
            when {
                size < 1 -> dialog?.setTitle(getString(R.string.no_bt_le_probes_found))
                else ->    dialog?.setTitle(getString(R.string.found_bt_le_probes))
            }
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
            dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.isEnabled = true
        }
    }

    override fun onBatteryLevelReceived(batteryLevel: Int) { }

    override fun onTemperatureMeasurementReceived(temperature: Double) {
        if (isAdded) {
            // The view model receives both the converted value and the raw probe value.
            binding.viewModel?.setValueByDouble(getConvertedTemperature(temperature), temperature)
        } else {
            probeManager.unRegisterDataListener()
        }
    }

    override fun onContaminationMeasurementReceived(value1: Double, value2: Double, value3: Double, value4: Double, probeUnit: Int) { }

    /**
     * Only a toast is shown, and the dialog and listener are left as they are.
     */
    override fun onUnsupportedProbe() {
        if (isAdded) {
            Toast.makeText(requireContext(), "Unsupported probe", Toast.LENGTH_SHORT).show()
        } else {
            probeManager.unRegisterDataListener()
        }
    }
}
