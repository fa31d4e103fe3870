/*
 * ResultReceiver that turns Progress codes into a modal ProgressDialog and toasts. START shows the
 * dialog with its message, UPDATE changes the text, FINISH and ERROR close it, and SUCCESS and
 * FAILURE only toast. Each handler calls the optional Listener after its own UI work. Results run
 * on the Handler given to the constructor. The dialog and toasts touch views, so that Handler
 * belongs on the UI thread.
 */
package com.norvolin.android.core.services.receivers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.norvolin.android.core.views.ToastMaker;

public class ProgressDialogReceiver extends ResultReceiver {

    public interface Listener {
        void onStart();
        void onUpdate();
        void onFinish();
        void onError();
        void onSuccess();
        void onFailure();
    }

    private ProgressDialog dialog;
    private ToastMaker toastMaker;
    private Context context;
    /**
     * Stays null until setListener is called, and every handler checks for null before calling it.
     */
    private Listener listener = null;

    public ProgressDialogReceiver(Handler handler, Context context) {
        super(handler);
        this.context = context;
        toastMaker = new ToastMaker(context);
        initProgressDialog();
    }

    /**
     * Only dismisses when the dialog is showing, so FINISH or ERROR without an earlier START is
     * harmless.
     */
    private void closeDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void error(Bundle resultData) {
        // resultData must be non-null here and in every handler; a null bundle throws
        // NullPointerException.
        String message = resultData.getString(Progress.MESSAGE_ERROR);
        closeDialog();
        toastMaker.showErrorToast(message);
        if (listener != null) {
            listener.onError();
        }
    }

    /**
     * Unlike error, this leaves the dialog open.
     */
    private void failure(Bundle resultData) {
        String message = resultData.getString(Progress.MESSAGE_FAILURE);
        toastMaker.showErrorToast(message);
        if (listener != null) {
            listener.onFailure();
        }
    }

    private void finish(Bundle resultData) {
        String message = resultData.getString(Progress.MESSAGE_FINISH);
        // A missing FINISH message becomes "", which suppresses the success toast below.
        if (message == null)
            message = "";

        closeDialog();
        // The success toast appears only when the bundle has no FAILURE message and the FINISH
        // message is non-empty. For example, FINISH "Done" together with FAILURE "x" closes the
        // dialog without any toast.
        if (resultData.getString(Progress.MESSAGE_FAILURE) == null) {
            if (message.length() > 0) {
                toastMaker.showSuccessToast(message);
            }

        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void initProgressDialog() {
        dialog = new ProgressDialog(context);
        // Not cancelable, so the user cannot dismiss it; only FINISH or ERROR close it.
        dialog.setCancelable(false);
    }

    private void start(Bundle resultData) {
        String message = resultData.getString(Progress.MESSAGE_START);
        dialog.setMessage(message);
        dialog.show();
        if (listener != null) {
            listener.onStart();
        }
    }

    private void success(Bundle resultData) {
        String message = resultData.getString(Progress.MESSAGE_SUCCESS);
        toastMaker.showSuccessToast(message);
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private void update(Bundle resultData) {
        String message = resultData.getString(Progress.MESSAGE_UPDATE);
        dialog.setMessage(message);
        if (listener != null) {
            listener.onUpdate();
        }
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case Progress.START:
                start(resultData);
                break;
            case Progress.UPDATE:
                update(resultData);
                break;
            case Progress.FINISH:
                finish(resultData);
                break;
            case Progress.ERROR:
                error(resultData);
                break;
            case Progress.SUCCESS:
                success(resultData);
                break;
            case Progress.FAILURE:
                failure(resultData);
                break;
            default:
                // Any code outside 0..5, such as 6, throws.
                throw new IllegalStateException("Not valid resultcode in ProgressDialogReceiver");
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
