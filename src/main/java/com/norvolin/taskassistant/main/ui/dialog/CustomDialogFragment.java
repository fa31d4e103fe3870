/*
 * Shows a yes/no/close dialog and reports the tapped choice to a CustomDialogListener. The caller
 * supplies the layout, the window background and the width. onCreateView applies the background
 * and inflates the layout. onStart then sizes the window to a percentage of the screen width and
 * wires each option it finds in the layout. Each option first dismisses the dialog and then calls
 * the matching listener method. The four settings are held only in final fields that the
 * constructor sets.
 */
package com.norvolin.taskassistant.main.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;

import com.norvolin.taskassistant.R;

public final class CustomDialogFragment extends DialogFragment {

    @LayoutRes
    private final int layoutResource;
    @DrawableRes
    private final int backgroundResourceId;
    /**
     * Integer resource that holds a percentage of the screen width, not a fraction.
     */
    @IntegerRes
    private final int layoutWidthRatioResource;
    private final CustomDialogListener listener;

    public CustomDialogFragment(@LayoutRes int layoutResource, @DrawableRes int backgroundResourceId,
            @IntegerRes int layoutWidthRatioResource, CustomDialogListener listener) {
        super();
        this.layoutResource = layoutResource;
        this.backgroundResourceId = backgroundResourceId;
        this.layoutWidthRatioResource = layoutWidthRatioResource;
        this.listener = listener;
    }

    /**
     * Turns the percentage into pixels: a resource value of 80 on a screen 1080 pixels wide gives
     * a ratio of 0.8 and a result of 864, and the cast drops any fraction.
     */
    private int calculateDialogWidth() {
        // share of the screen width, given in percent
        float ratio = getResources().getInteger(layoutWidthRatioResource) / 100.0F;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (displayMetrics.widthPixels * ratio);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // window background
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and then only the layout
        // is inflated.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(backgroundResourceId);
            }
        }
        return inflater.inflate(layoutResource, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width comes from calculateDialogWidth and the height wraps the content.
                window.setLayout(calculateDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        // No
        Dialog negativeDialog = getDialog();
        if (negativeDialog != null) {
            // An option missing from the supplied layout gives null here and is left unwired, so a
            // layout may leave options out; a view of another type under this id would fail the
            // cast.
            RadioButton negativeOption = (RadioButton) negativeDialog.findViewById(R.id.negativeOption);
            if (negativeOption != null) {
                negativeOption.setOnClickListener(view -> {
                    Dialog currentDialog = getDialog();
                    if (currentDialog != null) {
                        // The dialog is dismissed before the listener runs, and all three options
                        // keep this order.
                        currentDialog.dismiss();
                    }
                    // listener comes straight from the constructor and is called without a null
                    // check, so it must be set.
                    listener.onDialogNegativeClicked();
                });
            }
        }

        //Yes
        Dialog positiveDialog = getDialog();
        if (positiveDialog != null) {
            RadioButton positiveOption = (RadioButton) positiveDialog.findViewById(R.id.positiveOption);
            if (positiveOption != null) {
                positiveOption.setOnClickListener(view -> {
                    Dialog currentDialog = getDialog();
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                    listener.onDialogPositiveClicked();
                });
            }
        }

        // close
        Dialog cancelDialog = getDialog();
        if (cancelDialog != null) {
            TextView cancelOption = (TextView) cancelDialog.findViewById(R.id.cancelOption);
            if (cancelOption != null) {
                cancelOption.setOnClickListener(view -> {
                    Dialog currentDialog = getDialog();
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                    listener.onDialogCancelClicked();
                });
            }
        }
    }

    public static final String TAG = "CustomDialogFragment";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
