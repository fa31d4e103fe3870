/*
 * Receives the three choices of CustomDialogFragment: no, yes and close.
 */
package com.norvolin.taskassistant.main.ui.dialog;

public interface CustomDialogListener {
    void onDialogNegativeClicked();

    void onDialogPositiveClicked();

    void onDialogCancelClicked();
}
