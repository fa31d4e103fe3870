/*
 * Hosts the barcode scan screen. Callers start it through singleScan or continuousScan, which put
 * the header, preset data and maximum input length into the intent. onCreate builds the scanner,
 * ties it to the lifecycle, copies the intent values into the presenter, wires the bottom toolbar
 * and loads a scan fragment. The presenter's emdkScan and continuousScan flags decide which of
 * four fragments fills the container and which toolbar buttons show. The options menu flips
 * emdkScan and rebuilds both. Key events reach the scanner first, and onFragmentActionCompleted
 * returns the presenter's results with RESULT_OK.
 */
package com.norvolin.android.core.barcodescan

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.norvolin.android.core.R
import com.norvolin.android.core.barcodescan.ui.CameraScan
import com.norvolin.android.core.barcodescan.ui.ContinuousCameraScan
import com.norvolin.android.core.barcodescan.ui.ContinuousEmdkScan
import com.norvolin.android.core.barcodescan.ui.EmdkScan
import com.norvolin.android.core.barcodescan.ui.KeyboardInput
import com.norvolin.android.core.barcodescanner.BarcodeScanner
import com.norvolin.android.core.barcodescanner.BarcodeScannerFactory
import com.google.zxing.client.android.BeepManager

/**
 *  this activity lets a user scan barcodes with the camera or an EMDK scanner, or type them in
 *  by hand
 */
class BarcodeScanActivity : AppCompatActivity(), BarcodeActionFragmentHost {
    /**
     * Kept only when the device has EMDK support; setMenuIcon changes the icon of its first item.
     */
    private var scanModeMenu: Menu? = null
    /**
     * Each activity instance gets a fresh presenter, so onCreate refills its values from the
     * intent every time.
     */
    private var presenter: BarcodeScanContract.Presenter = BarcodeScanPresenter()
    /**
     * Assigned in onCreate before any method that reads it; the toolbar, menu and key handlers all
     * depend on it.
     */
    private lateinit var barcodeScanner: BarcodeScanner

    companion object {
        const val ACTION_CONTINUOUS_SCAN = "CONTINUOUS_SCAN"
        const val ACTION_SCAN = "SCAN"
        const val REQUEST_BARCODE_SCAN = 1231
        /**
         * Extra key under which onFragmentActionCompleted hands the result list back to the
         * calling activity.
         */
        const val RESULT_BARCODE = "BARCODE_SCAN_RESULT"
        const val SCANNER_HEADER = "SCANNER_HEADER"
        const val SCANNER_DATA = "SCANNER_DATA"
        /**
         * startScanner always puts this extra, so readIntentParams always finds it for scans
         * started through the companion methods.
         */
        const val MAX_INPUT_LENGTH = "MAX_INPUT_LENGTH"

        /**
         * starts an instance of the {@BarcodeScanActivity} as a single scan
         * @param context calling activity
         * @param parameters parameters used to customize the {@BarcodeScanActivity} and/ or its
         * presenter
         */
        @JvmStatic
        fun singleScan(context: Activity, parameters: ScannerParameters = ScannerParameters()) {
            val intent = Intent(context, BarcodeScanActivity::class.java)
            intent.action = ACTION_SCAN
            startScanner(context, intent, parameters)
        }

        /**
         * starts an instance of the {@BarcodeScanActivity} as a continuous scan. The continuous
         * scan returns a single String-array with all scanned values
         * @param context calling activity
         * @param parameters parameters used to customize the {@BarcodeScanActivity} and/ or its
         * presenter
         */
        @JvmStatic
        fun continuousScan(
            context: Activity,
            parameters: ScannerParameters = ScannerParameters()
        ) {
            val intent = Intent(context, BarcodeScanActivity::class.java)
            intent.action = ACTION_CONTINUOUS_SCAN
            startScanner(context, intent, parameters)
        }

        private fun startScanner(
            activity: Activity,
            intent: Intent,
            parameters: ScannerParameters
        ) {

            // The header and data are only added when present; without the header,
            // readIntentParams falls back to the default title string.
            if (parameters.hasHeader()) {
                intent.putExtra(SCANNER_HEADER, parameters.header)
            }
            if (parameters.hasData()) {
                // The data is copied into an ArrayList because putStringArrayListExtra only
                // accepts that type.
                intent.putStringArrayListExtra(SCANNER_DATA, ArrayList(parameters.data))
            }
            intent.putExtra(MAX_INPUT_LENGTH, parameters.maxInputLength)
            // The caller receives the result in its onActivityResult under parameters.requestCode,
            // not under REQUEST_BARCODE_SCAN.
            activity.startActivityForResult(intent, parameters.requestCode)
        }
    }

    /**
     * initializes the bottom toolbar action buttons
     */
    private fun setupBottomToolbar() {
        findViewById<View>(R.id.bottomToolbarKeyboardButton).setOnClickListener {
            switchToKeyboardInput()
        }

        findViewById<View>(R.id.bottomToolbarScanButton).setOnClickListener {
            barcodeScanner.onSoftKeyScan()
        }

        findViewById<View>(R.id.bottomToolbarPauseButton).setOnClickListener {
            presenter.onPauseButtonClicked()
        }

        // Only continuous scans get a send button, which ends the scan through the presenter;
        // single scans hide it.
        if (presenter.continuousScan) {
            findViewById<View>(R.id.bottomToolbarSendButton).setOnClickListener {
                presenter.onScanCompleted()
            }
        } else {
            findViewById<View>(R.id.bottomToolbarSendButton).visibility = View.GONE
        }
        // check if camera has flash and enable flash toggle button
        if (hasFlash()) {
            findViewById<View>(R.id.bottomToolbarFlashButton).setOnClickListener {
                flashButtonClicked()
            }
        } else {
            findViewById<View>(R.id.bottomToolbarFlashButton).visibility = View.GONE
        }

        // if emdk scan is active only the scan button should be visible
        findViewById<View>(R.id.bottomToolbarFlashButton).visibility = if (presenter.emdkScan) View.GONE else View.VISIBLE
        findViewById<View>(R.id.bottomToolbarPauseButton).visibility = if (presenter.emdkScan) View.GONE else View.VISIBLE
        // Visibility is set both ways because this method runs again on every mode switch. The
        // scan button triggers the hardware scanner, so it only shows in EMDK mode, while the
        // flash and pause buttons only show in camera mode.
        findViewById<View>(R.id.bottomToolbarScanButton).visibility = if (presenter.emdkScan) View.VISIBLE else View.GONE
    }


    override fun showBottomToolbar() {
        findViewById<View>(R.id.bottom_toolbar_container).visibility = View.VISIBLE
    }

    /**
     * The keyboard fragment is added on top of the current scan fragment and put on the back
     * stack, so Back removes it and the scan fragment shows again. The toolbar is hidden here; the
     * fragment brings it back through showBottomToolbar.
     */
    private fun switchToKeyboardInput() {
        findViewById<View>(R.id.bottom_toolbar_container).visibility = View.GONE
        val transaction = this@BarcodeScanActivity.supportFragmentManager.beginTransaction()

        transaction.add(
            R.id.scan_fragment_container,
            KeyboardInput.newInstance()
        ).addToBackStack(null).commit()
    }

    private fun flashButtonClicked() {
        presenter.onFlashButtonClicked()
    }

    /**
     * Replace without a back stack entry, so switching modes swaps fragments instead of stacking
     * them; the three switch methods below work the same way.
     */
    private fun switchToCameraScan() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.scan_fragment_container,
                CameraScan.newInstance()
            ).commit()
    }

    private fun switchToContinuousCameraScan() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.scan_fragment_container,
                ContinuousCameraScan.newInstance()
            ).commit()
    }

    private fun switchToContinuousEmdkScan() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.scan_fragment_container,
                ContinuousEmdkScan.newInstance()
            ).commit()
    }

    private fun switchToEmdkScan() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.scan_fragment_container,
                EmdkScan.newInstance()
            ).commit()
    }

    /**
     * For example, emdkScan true with a continuous scan loads ContinuousEmdkScan. If emdkScan is
     * true but the scanner reports no EMDK support, the camera fragment is loaded instead.
     */
    private fun loadActionFragment() {
        // if it supports emdk, use only emdk
        if (presenter.emdkScan && barcodeScanner.hasEmdkSupport()) {
            if (presenter.continuousScan) {
                switchToContinuousEmdkScan()
            } else switchToEmdkScan()
        } else {
            if (presenter.continuousScan) {
                switchToContinuousCameraScan()
            } else switchToCameraScan()
        }
    }

    /**
     * checks if camera has flash
     * @return Boolean
     */
    private fun hasFlash(): Boolean {
        return applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * The scan mode comes from the intent action. EMDK mode starts on whenever the hardware
     * supports it, so this must run after barcodeScanner is assigned.
     */
    private fun readActionParameters() {
        intent.run {
            presenter.continuousScan = action == ACTION_CONTINUOUS_SCAN
            presenter.emdkScan = barcodeScanner.hasEmdkSupport()
        }
    }

    /**
     * If the intent has no extras at all, the presenter keeps its own defaults for title, items
     * and maxLength.
     */
    private fun readIntentParams() {
        val extras = intent.extras
        extras?.run {
            presenter.title = if (this.containsKey(SCANNER_HEADER)) {
                getString(SCANNER_HEADER)
            } else {
                getString(R.string.barcode_default_title)
            }
            if (this.containsKey(SCANNER_DATA)) {
                this.getStringArrayList(SCANNER_DATA)?.apply { presenter.addItems(this) }
            }
            if (this.containsKey(MAX_INPUT_LENGTH)) {
                presenter.maxLength = getInt(MAX_INPUT_LENGTH)
            }
        }
    }

    override fun getPresenter() = presenter

    /**
     * The order of steps matters. The scanner must exist before readActionParameters queries it,
     * and the presenter flags must be set before the toolbar is set up. On recreation, the
     * fragment manager restores the existing fragment, so a new one is only loaded on a fresh
     * start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scan)
        barcodeScanner = BarcodeScannerFactory.getBarcodeScanner(this)
        lifecycle.addObserver(barcodeScanner)
        presenter.setBeepManager(BeepManager(this).also { it.setBeepEnabled(true) })
        readActionParameters()
        readIntentParams()
        setupBottomToolbar()
        if (savedInstanceState == null) {
            loadActionFragment()
        }
    }

    /**
     * The mode menu is only inflated on devices with EMDK support; other devices get no items,
     * though the call still returns true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (barcodeScanner.hasEmdkSupport()) {
            scanModeMenu = menu
            menuInflater.inflate(R.menu.menu_barcode_scan, menu)
            setMenuIcon()
        }
        return true
    }

    /**
     * The first menu item shows a camera icon while in EMDK mode and a barcode icon while in
     * camera mode.
     */
    private fun setMenuIcon() {
        if (presenter.emdkScan) scanModeMenu?.getItem(0)?.icon =
            ContextCompat.getDrawable(this, R.drawable.ic_camera)
        else scanModeMenu?.getItem(0)?.icon =
            ContextCompat.getDrawable(this, R.drawable.ic_barcode_scan)
    }

    /**
     * The results always go back as a string list, even for a single scan, and the activity then
     * finishes.
     */
    override fun onFragmentActionCompleted() {
        val returnIntent = Intent()
        returnIntent.putStringArrayListExtra(
            RESULT_BARCODE,
            presenter.results
        )
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * The scanner gets each key event first; the default handling runs only when the scanner does
     * not consume it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return barcodeScanner.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Toggles between EMDK and camera mode, then refreshes the icon, the toolbar buttons
            // and the scan fragment to match the new flag.
            barcodeScanner.hasEmdkSupport() && item.itemId == R.id.switchScanMode -> {
                presenter.emdkScan = !presenter.emdkScan
                setMenuIcon()
                setupBottomToolbar()
                loadActionFragment()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // From here on the presenter receives the scanner's readings; this runs again on every
        // resume.
        barcodeScanner.registerListener(presenter)
    }
}
