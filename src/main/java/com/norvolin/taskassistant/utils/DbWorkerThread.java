package com.norvolin.taskassistant.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * worker thread to implement async db calls
 */
public final class DbWorkerThread extends HandlerThread {
    private volatile Handler mWorkerHandler;

    public DbWorkerThread(String threadName) {
        super(threadName);
    }

    /**
     * The handler can only be built once the looper exists, so postTask before the thread has
     * started fails on a null handler.
     */
    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        mWorkerHandler = new Handler(getLooper());
    }


    /**
     * post a new task and run it in background
     */
    public final void postTask(Runnable task) {
        Handler handler = mWorkerHandler;
        if (handler == null) {
            // getLooper() waits until the started thread has prepared its looper
            handler = new Handler(getLooper());
            mWorkerHandler = handler;
        }
        handler.post(task);
    }
}
