/*
 * ResultReceiver that forwards every result, unchanged, to a Receiver set through setReceiver.
 */
package com.norvolin.android.core.services.receivers;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class RequestResultReceiver extends ResultReceiver {

    private Receiver mReceiver;

    public RequestResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Results that arrive while no Receiver is set are dropped.
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }

    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
