package com.norvolin.android.core.views;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows error, success and warning messages as toasts.
 */
public class ToastMaker {

    private final Context context;

    /**
     * The context is held for the whole life of this object, and every toast is shown through it.
     */
    public ToastMaker(Context context) {
        this.context = context;
    }

    /**
     * Errors and warnings stay up for LENGTH_LONG; only successes use LENGTH_SHORT.
     */
    public void showErrorToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showSuccessToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showWarningToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
