package com.norvolin.taskassistant.utils;

import android.util.Log;

import com.norvolin.taskassistant.HaccpApplication;

/**
 * Debug and error log lines under the app's tag.
 */
public final class LogTool {

    private LogTool() {}

    public static void dlog(String message) {
        // String.valueOf logs a null message as the text "null".
        Log.d(HaccpApplication.TAG, String.valueOf(message));
    }

    public static void elog(String message) {
        Log.e(HaccpApplication.TAG, String.valueOf(message));
    }
}
