package com.norvolin.taskassistant.main.ui.targetselection;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norvolin.taskassistant.R;

/**
 * [Dialog Fragment] Dialog for showing instructions.
 */
public final class InstructionsDialog extends DialogFragment {

    private static final String INSTRUCTIONS_TEXT = "instructionsText";

    /**
     * [Constructor] Stores the instruction HTML code in the arguments for rendering in
     * onCreateDialog(), so the fragment manager can recreate the dialog (e.g. after a rotation)
     * through the no-argument constructor.
     *
     * @param instructionsText The instruction HTML code
     */
    public InstructionsDialog(String instructionsText) {
        Bundle arguments = new Bundle();
        arguments.putString(INSTRUCTIONS_TEXT, instructionsText);
        setArguments(arguments);
    }

    public InstructionsDialog() {
    }

    /**
     * [Dialog] Method that creates the instructions dialog.
     *
     * @param savedInstanceState Saved state
     * @return The instructions dialog
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String instructionsText = requireArguments().getString(INSTRUCTIONS_TEXT);
        final Spanned spannedText;
        // The flag-taking fromHtml overload exists from API 24 (N) on; older devices fall back to
        // the deprecated single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null text is treated as an empty string, so the dialog shows an empty message
            // instead of failing.
            spannedText = Html.fromHtml(instructionsText != null ? instructionsText : "",
                    Html.FROM_HTML_MODE_COMPACT);
        }
        else {
            //noinspection deprecation
            spannedText = Html.fromHtml(instructionsText != null ? instructionsText : "");
        }
        // create dialog
        final FragmentActivity activity = getActivity();
        AlertDialog dialog = null;
        // Without an attached activity no dialog can be built, so this path ends in the
        // IllegalStateException below.
        if(activity != null)
        {
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(spannedText)
                    .setPositiveButton(R.string.ok,
                            (dialog1, which) ->
                            {
                                // The OK button cancels the dialog held by this fragment, not the
                                // interface passed to the listener.
                                Dialog dialog2 = getDialog();
                                if(dialog2 != null) dialog2.cancel();
                            })
                    .create();
        }
        // return dialog
        if(dialog != null) return dialog;
        else throw new IllegalStateException("Activity cannot be null");
    }

}
