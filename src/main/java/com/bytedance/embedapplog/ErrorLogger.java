/*
 * Writes an error as a warning under the AppLog tag, with its stack trace when one is given.
 */
package com.bytedance.embedapplog;

import android.util.Log;

final class ErrorLogger {
    static final String TAG = "AppLog";

    private ErrorLogger() {
    }

    /**
     * The throwable may be null.
     */
    static void log(Throwable throwable) {
        Log.w(TAG, "error", throwable);
    }
}
