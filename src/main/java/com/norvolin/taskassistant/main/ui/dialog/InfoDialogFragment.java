/*
 * Shows a full-screen information dialog for the current task, using a layout chosen by the caller
 * and text from the activity-scoped MeasurementViewModel. The layout id is carried in the fragment
 * arguments. onCreate applies the full-screen style and fetches the view model, onCreateDialog
 * removes the title bar, and onCreateView inflates the layout. onStart stretches the window and
 * tints the foreground. It also lets the close and OK views dismiss the dialog and fills in the
 * task name and the HTML instructions.
 */
package com.norvolin.taskassistant.main.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.main.MeasurementViewModel;

public final class InfoDialogFragment extends DialogFragment {

    /**
     * Argument key for the layout id; the one-argument constructor writes it and onCreateView
     * reads it.
     */
    private static final String LAYOUT_RES_ID = "layoutResId";

    /**
     * Comes from the activity's ViewModelProvider, so it is the same instance that the activity
     * and its other fragments get for this class.
     */
    private MeasurementViewModel measurementViewModel;

    /**
     * The layout is kept in the arguments, so the fragment manager can recreate the dialog (e.g.
     * after a rotation) through the no-argument constructor.
     */
    public InfoDialogFragment(@LayoutRes int layoutResId) {
        Bundle arguments = new Bundle();
        arguments.putInt(LAYOUT_RES_ID, layoutResId);
        setArguments(arguments);
    }

    /**
     * Does nothing itself; a dialog built only through this constructor has no arguments, so
     * requireArguments in onCreateView throws.
     */
    public InfoDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before onCreateDialog builds the dialog, which is why the full-screen
        // theme is applied here.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // With no attached activity the view model stays null, and onStart reads it whenever
            // the layout has a task name or instructions view.
            measurementViewModel = new ViewModelProvider(activity).get(MeasurementViewModel.class);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // no title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(requireArguments().getInt(LAYOUT_RES_ID), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full screen width and full parent height, to match the full-screen theme.
                window.setLayout(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        Dialog foregroundDialog = getDialog();
        if (foregroundDialog != null) {
            View foreground = foregroundDialog.findViewById(R.id.foreground);
            if (foreground != null) {
                // When the layout has a foreground view, it gets a solid colour taken from
                // resources.
                foreground.setBackground(new ColorDrawable(ContextCompat.getColor(requireContext(), R.color.info_dialog_foreground)));
            }
        }

        Dialog closeDialog = getDialog();
        if (closeDialog != null) {
            View closeOption = closeDialog.findViewById(R.id.closeOption);
            if (closeOption != null) {
                // Close and OK both only dismiss the dialog; neither reports back to a caller.
                closeOption.setOnClickListener(view -> {
                    Dialog currentDialog = getDialog();
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                });
            }
        }

        Dialog okDialog = getDialog();
        if (okDialog != null) {
            RelativeLayout okOption = (RelativeLayout) okDialog.findViewById(R.id.okOption);
            if (okOption != null) {
                okOption.setOnClickListener(view -> {
                    Dialog currentDialog = getDialog();
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                });
            }
        }

        Dialog taskNameDialog = getDialog();
        if (taskNameDialog != null) {
            TextView taskNameTextView = (TextView) taskNameDialog.findViewById(R.id.taskName);
            if (taskNameTextView != null) {
                taskNameTextView.setText(measurementViewModel.getTaskName());
            }
        }

        Dialog instructionsDialog = getDialog();
        if (instructionsDialog != null) {
            TextView instructionsTextView = (TextView) instructionsDialog.findViewById(R.id.taskInstructions);
            if (instructionsTextView != null) {
                instructionsTextView.setText(getInstructionsForUI());
            }
        }
    }

    /**
     * Parses the view model's HTML instruction into styled text. API 24 and later use compact
     * mode, which separates block elements with single line breaks. Older devices use the
     * one-argument form.
     */
    private Spanned getInstructionsForUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(measurementViewModel.getInstruction(), Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(measurementViewModel.getInstruction());
        }
    }

    public static final String TAG = "InfoDialogFragment";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
