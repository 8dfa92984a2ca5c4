/*
 * Logs under one fixed tag. String.valueOf turns a null message into the text "null" instead of
 * throwing.
 */
package com.evlavik.common.utils.comm;

import android.util.Log;

public class DMLog {
    private static final String TAG = "DMLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
