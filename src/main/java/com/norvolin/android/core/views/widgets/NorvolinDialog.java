/*
 * Builds a custom dialog from a layout with a title, a message and accept and cancel buttons,
 * whose labels default to localized strings. Callers construct it with the texts, optionally
 * change the labels, call build with a listener, then show it. Each button calls the listener and
 * then dismisses the dialog. Views are looked up only in build, so hideMessage and
 * hideNegativeButton need build to have run first.
 */
package com.norvolin.android.core.views.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvolin.android.core.R;

public class NorvolinDialog {


    private Button positiveButton;
    private Button negativeButton;
    private String buttonPositiveText;
    private String buttonNegativeText;

    private TextView labelTitle;
    private TextView labelMessage;


    private String titleText;
    private String messageText;

    private Dialog dialog;

    public interface DialogListener {
        void onNegativeButtonClicked();
        void onPositiveButtonClicked();
    }


    public NorvolinDialog(Context context, String title, String message) {
        this.titleText = title;
        this.messageText = message;
        this.dialog = new Dialog(context);
        this.buttonNegativeText = context.getString(R.string.base_cancel);
        this.buttonPositiveText = context.getString(R.string.base_accept);

    }


    /**
     * Must run before show. The no-title request comes before setContentView because Android
     * rejects window features once content is set.
     */
    public void build(final DialogListener listener) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_norvolin_dialog);

        this.labelTitle = (TextView) dialog.findViewById(R.id.label_dialog_title);
        this.labelTitle.setText(this.titleText);
        this.labelMessage = (TextView) dialog.findViewById(R.id.label_dialog_message);
        // A null or empty message hides the message view instead of leaving a blank gap.
        if (messageText != null && messageText.length() > 0)
            this.labelMessage.setText(this.messageText);
        else
            this.labelMessage.setVisibility(View.GONE);


        this.positiveButton = (Button) dialog.findViewById(R.id.dialog_positive_button);
        this.negativeButton = (Button) dialog.findViewById(R.id.dialog_negative_button);

        this.positiveButton.setText(this.buttonPositiveText);
        this.negativeButton.setText(this.buttonNegativeText);

        positiveButton.setOnClickListener( v -> {
            listener.onPositiveButtonClicked();
            dialog.dismiss();
        });

        negativeButton.setOnClickListener(v -> {
            listener.onNegativeButtonClicked();
            dialog.dismiss();
        });

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void hideMessage() {
        this.labelMessage.setVisibility(View.GONE);
    }

    public void hideNegativeButton() { this.negativeButton.setVisibility(View.GONE); }


    /**
     * Takes effect only if called before build, which copies the text onto the button.
     */
    public void setButtonNegativeText(String buttonNegativeText) {
        this.buttonNegativeText = buttonNegativeText;
    }

    public void setButtonPositiveText(String buttonPositiveText) {
        this.buttonPositiveText = buttonPositiveText;
    }

    public void show() {
        dialog.show();
    }


   }
