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

    /**
     * Converted once in the constructor, so onCreateDialog() only displays the already rendered
     * text.
     */
    private final Spanned spannedText;

    /**
     * [Constructor] Stores the instruction HTML code for rendering in onCreateDialog().
     *
     * @param instructionsText The instruction HTML code
     */
    public InstructionsDialog(String instructionsText) {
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
