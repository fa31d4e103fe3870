/*
 * Defines the view and presenter pair for the scan screen. The View exposes the UI actions the
 * presenter can trigger, such as flash, pause, the undo snackbar and finishing. The Presenter
 * extends a deletable list presenter, the ZXing barcode callback and the scanner listener, so one
 * object gets both camera and hardware readings and holds the result list. The host activity sets
 * the presenter's mode flags and limits before a scan fragment loads.
 */
package com.norvolin.android.core.barcodescan

import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.norvolin.android.core.DeletableListPresenter
import com.norvolin.android.core.barcodescanner.BarcodeScannerListener
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager

class BarcodeScanContract {

    interface View {
        fun showUndoRemoveSnackbar(item: String, position: Int)
        fun scrollToPosition(position: Int)
        fun flashOn()
        fun flashOff()
        fun finish()
        fun resume()
        fun pause()
        fun showBottomToolbar()
    }

    interface Presenter :
        DeletableListPresenter<String>,
        BarcodeCallback,
        BarcodeScannerListener {
        var title: String?
        var flash: Boolean
        var paused: Boolean
        var emdkScan: Boolean
        var continuousScan: Boolean
        var maxLength: Int
        val scanStatus: Int
        val results: ArrayList<String>
        fun attachView(view: View)
        /**
         * New items are added unselected unless the caller says otherwise.
         */
        fun addItem(position: Int, item: String, selected: Boolean = false)
        fun addItems(items: ArrayList<String>)
        fun onKeyboardInputFinished()
        fun onFlashButtonClicked()
        fun onPauseButtonClicked()
        /**
         * sets the beep manager used to signal readings
         * @param beepManager beep manager that plays the reading sounds
         */
        fun setBeepManager(beepManager: BeepManager)
        /**
         * this is called when the user clicks the toolbars' send button
         */
        fun onScanCompleted()
        /**
         * Redeclared from BarcodeCallback; the result and the point list may both be null.
         */
        override fun barcodeResult(result: BarcodeResult?)
        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?)
    }

    companion object {
        /**
         * ZXing format names joined by the pipe character.
         */
        const val SUPPORTED_BARCODE_FORMATS = "CODE_128|CODE_39|EAN_13|ITF"
        const val DEFAULT_MAX_INPUT_LENGTH = 32

        const val XCOVER3_ACTION_KEY = 1015
    }
}
