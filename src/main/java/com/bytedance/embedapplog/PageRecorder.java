package com.bytedance.embedapplog;

import android.util.Log;

/**
 * Where page events leave the tracker: one log line each.
 */
final class PageRecorder {
    static final String TAG = "PageRecorder";

    private PageRecorder() {
    }

    static void record(PageSession session) {
        Log.i(TAG, "page=" + session.page + " timestamp=" + session.timestamp
                + " duration=" + session.duration + " lastPage=" + session.lastPage
                + " backFlag=" + session.backFlag);
    }
}
