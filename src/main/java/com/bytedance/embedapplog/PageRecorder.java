/*
 * Logs a page session as one key=value line under the PageRecorder tag, always on the main thread,
 * by posting a Runnable to the main looper.
 */
package com.bytedance.embedapplog;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Where page events leave the tracker: one log line each, written on the main thread once the
 * current lifecycle callback has returned, so the tracker can finish filling the bean.
 */
final class PageRecorder {
    static final String TAG = "PageRecorder";

    private PageRecorder() {
    }

    static void record(final PageSession session) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The fields are read when the Runnable runs, not when record is called, so a test
                // must idle the main looper before the line exists.
                Log.i(TAG, "page=" + session.page + " timestamp=" + session.timestamp
                        + " duration=" + session.duration + " lastPage=" + session.lastPage
                        + " backFlag=" + session.backFlag);
            }
        });
    }
}
