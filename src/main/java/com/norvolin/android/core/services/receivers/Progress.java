/*
 * Result codes and bundle keys shared by the receivers. A sender passes one of the int codes as
 * resultCode and puts its message under the matching MESSAGE_ key.
 */
package com.norvolin.android.core.services.receivers;

public class Progress {

    public static final int START  = 0;
    public static final int UPDATE = 1;
    public static final int FINISH = 2;
    public static final int ERROR = 3;
    public static final int SUCCESS = 4;
    public static final int FAILURE = 5;

    public static final String MESSAGE_START  = "START";
    public static final String MESSAGE_UPDATE = "UPDATE";
    public static final String MESSAGE_FINISH = "FINISH";
    public static final String MESSAGE_ERROR = "ERROR";
    public static final String MESSAGE_SUCCESS = "SUCCESS";
    public static final String MESSAGE_FAILURE = "FAILURE";

    /**
     * Maps a code to its key. Unknown codes fall back to the START key, so getKey(7) returns
     * "START".
     */
    public static String getKey(int value) {
        switch (value) {
            case START: return MESSAGE_START;
            case UPDATE: return MESSAGE_UPDATE;
            case FINISH: return MESSAGE_FINISH;
            case SUCCESS: return MESSAGE_SUCCESS;
            case ERROR: return MESSAGE_ERROR;
            case FAILURE: return MESSAGE_FAILURE;
            default: return MESSAGE_START;
        }
    }
}
