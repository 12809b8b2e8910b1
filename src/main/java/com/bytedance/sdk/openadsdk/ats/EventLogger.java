/*
 * Declares logging of key/value pairs and of errors with a tag, event, message and throwable.
 */
package com.bytedance.sdk.openadsdk.ats;

public interface EventLogger {
    void log(String key, Object value);

    void logError(String tag, String event, String message, Throwable throwable);

    void logError(String tag, Throwable throwable);
}
