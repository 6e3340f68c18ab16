/*
 * Writes debug and info lines under one tag. String.valueOf turns a null message into the text
 * "null" instead of failing.
 */
package com.dorrivan.integrate.util;

import android.util.Log;

public class LogUtil {
    /**
     * AppRunner filters logs by this tag, so changing it hides the SDK's lines from its output.
     */
    private static final String TAG = "DYB_SDK";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
