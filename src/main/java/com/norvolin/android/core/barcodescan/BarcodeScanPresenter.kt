/*
 * Collects scanned or typed barcode strings into an ordered list and drives the scan view through
 * callbacks. Camera results pass a format and length check in barcodeResult, typed text enters
 * through onBarcodeScanResult, and both reach onBarcodeResult, which drops blank, duplicate or
 * overlong codes and puts the rest at the top. View and beep calls do nothing until attachView and
 * setBeepManager supply their references.
 */
package com.norvolin.android.core.barcodescan

import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeResult

class BarcodeScanPresenter: BarcodeScanContract.Presenter {
    override var title: String? = ""
    override var flash = false
    override var paused = false
    override var continuousScan = false
    override var emdkScan = false
    /**
     * Codes longer than this many characters are rejected, so 32 accepts a 32-character code and
     * rejects a 33-character one.
     */
    override var maxLength = 32

    private var view: BarcodeScanContract.View? = null
    override val scanStatus: Int
        get() = TODO("Not yet implemented")
    private var beepManager: BeepManager? = null
    private var scanStatusCode = -1

    // methods
    override fun attachView(view: BarcodeScanContract.View) {
        this.view = view
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {

    }

    // Items
    private var items = mutableListOf<String>()

    /**
     * The incoming list first gets every current item appended and then replaces the presenter's
     * list, so the caller's list object is kept and shared, not copied; null leaves the list
     * unchanged.
     */
    override fun setItems(items: MutableList<String>?) {
        items?.let {
            addExistingItems(it)
            this.items = items
        }
    }

    private fun addExistingItems(items: MutableList<String>) {
        for (item in this.items) {
            items.add(item)
        }
    }

    override fun barcodeResult(result: BarcodeResult?) {
        if (isSupportedBarcode(result) && !isTooLongBarcode(result)) {
            onBarcodeResult(result?.text)
        }
    }

    private fun isSupportedBarcode(result: BarcodeResult?): Boolean {
        return when {
            // Matching is by substring of the format name, so any name containing CODE_128,
            // CODE_39, EAN_13 or ITF passes; a null result or format gives false.
            result?.barcodeFormat?.toString()?.contains(Regex(pattern = "CODE_128|CODE_39|EAN_13|ITF")) == true -> { true }
            else -> false
        }
    }

    private fun isTooLongBarcode(result: BarcodeResult?) : Boolean {
        // Missing text counts as maxLength - 1 characters, so it is never too long here and is
        // left to the blank check later.
        var valueLength = result?.text?.length ?: (maxLength - 1)
        return when {
            valueLength > maxLength -> { true }
            else -> false
        }
    }

    override fun addItems(newItems : ArrayList<String>) {
        val diffItems = ArrayList<String>()

        // Only values already in the list are filtered out, so repeats inside newItems are all
        // kept: list [A] with newItems [A, B, B] becomes [A, B, B].
        for (item in newItems) {
            if (!items.contains(item)) {
                diffItems.add(item)
            }
        }

        for (diffItem in diffItems) {
            items.add(diffItem)
        }
    }

    override fun addItem(position: Int, item: String, ignoreSnackbar: Boolean) {
        if (items.contains(item)) {
            return
        }
        // position must lie within 0..size or the insert throws.
        items.add(position, item)
        if (!ignoreSnackbar) {
            view?.scrollToPosition(position)
            beepManager?.playBeepSoundAndVibrate()
        }
    }

    // Callbacks
    override fun onBarcodeScanResult(text: String?) {
        onBarcodeResult(text)
    }

    override fun onFlashButtonClicked() {
        flash = !flash
        when(flash) {
            true -> view?.flashOn()
            false -> view?.flashOff()
        }
    }

    override fun onPauseButtonClicked() {
        paused = !paused
        when (paused) {
            true -> view?.pause()
            else -> view?.resume()
        }
    }

    override fun onKeyboardInputFinished() {
        view?.showBottomToolbar()
    }

    override fun onDeleteButtonClicked(position: Int) {
        // removeAt returns the removed string, which the snackbar receives along with its old
        // position.
        view?.showUndoRemoveSnackbar(items.removeAt(position), position)
    }

    override val results: java.util.ArrayList<String> get() {
        // Returns a copy, so callers cannot change the presenter's list.
        return java.util.ArrayList(this.items)
    }

    override fun setBeepManager(beepManager: BeepManager) {
        this.beepManager = beepManager
    }

    override fun onScanCompleted() {
        view?.finish()
    }

    // Helpers
    private fun onBarcodeResult(result: String?) {
        when {
            isUniqueValidCode(result) -> {
                result?.let {
                    addItem(0, it)
                    // Without continuous scanning, the first accepted code closes the view.
                    if (!continuousScan) {
                        onScanCompleted()
                    }
                }
            }
        }
    }

    private fun isUniqueValidCode(result: String?): Boolean {
        return when {
            result != null && !result.isBlank() && !items.contains(result) && result.length <= maxLength -> { true }
            else -> false
        }
    }
}
