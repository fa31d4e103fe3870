/*
 * Lighter ResultReceiver that shows a short Toast with the message stored under the key matching
 * the result code. Only START, UPDATE, FINISH and ERROR are handled. SUCCESS (4) and FAILURE (5)
 * reach the default branch and throw IllegalStateException like any other code.
 */
package com.norvolin.android.core.services.receivers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

public class ProgressReceiver extends ResultReceiver {

    /**
     * Used only to create the toasts, so the receiver's Handler needs to be on the UI thread.
     */
    private Context context;

    public ProgressReceiver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    private void error(Bundle resultData) {
        String message = resultData.getString(Progress.MESSAGE_ERROR);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void finish(Bundle resultData) {
        String message = resultData.getString(Progress.MESSAGE_FINISH);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void start(Bundle resultData) {
        String message = resultData.getString(Progress.MESSAGE_START);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void update(Bundle resultData) {
        String message = resultData.getString(Progress.MESSAGE_UPDATE);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // resultData must be non-null, because every branch reads a string from it.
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
            default:
                throw new IllegalStateException("Not valid resultcode in ProgressReceiver");
        }
    }
}
