package com.norvolin.taskassistant.main.backhandling;

/**
 * Lets the currently visible fragment decide how a back press is handled.
 */
public interface BackEventCallback {
    /**
     * Handles back operation triggered by back press
     * @return  true if back operation is handled by this fragment and no further action is required
     *          or false if back operation is to be handled by the caller
     */
    boolean handleBackEvent();
}
