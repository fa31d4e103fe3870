/*
 * Keeps at most one AlertDialog on screen by holding the last created dialog in a singleton. While
 * that dialog is showing, a new builder is ignored; otherwise the builder is turned into a dialog,
 * optionally given a countdown that dismisses it, and shown. The show listener is attached before
 * show() so the timer starts once the buttons exist.
 */
package com.norvolin.taskassistant.utils

import android.content.DialogInterface
import android.os.CountDownTimer
import androidx.appcompat.app.AlertDialog
import java.util.Locale
import java.util.concurrent.TimeUnit

object DialogManager {

    private var alertDialog: AlertDialog? = null

    val dialog: AlertDialog?
        get() = alertDialog

    val isShowingDialog: Boolean
        get() = alertDialog?.isShowing == true

    fun showNonStackableDialog(dialogBuilder: AlertDialog.Builder, autoDismiss: Boolean = false) {
        // The new builder is dropped rather than queued.
        if (isShowingDialog) return
        alertDialog = dialogBuilder.create()
        if (autoDismiss) {
            setCancelTimer()
        }
        alertDialog?.show()
    }

    // Counts down on the negative button and dismisses the dialog when the time runs out.
    private fun setCancelTimer() {

        alertDialog?.setOnShowListener(object : DialogInterface.OnShowListener {
            private val AUTO_DISMISS_MILLIS = 5000

            override fun onShow(dialog: DialogInterface) {
                val defaultButton = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                val positiveButtonText = defaultButton.text
                // Ticks every 100 ms and labels the negative button with the seconds left, rounded
                // up: at 4300 ms toSeconds gives 4, plus one shows "(5)".
                object : CountDownTimer(AUTO_DISMISS_MILLIS.toLong(), 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        defaultButton.text = String.format(
                                Locale.getDefault(), "%s (%d)",
                                positiveButtonText,
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
                        )
                    }

                    override fun onFinish() {
                        // Skips the dismiss if the user has already closed the dialog before the
                        // five seconds ran out.
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                }.start()
            }

        })
    }
}
