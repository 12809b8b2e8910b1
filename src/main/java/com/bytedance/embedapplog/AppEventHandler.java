package com.bytedance.embedapplog;

/**
 * Receives the app's events; handed to ActivityTracker.
 */
public interface AppEventHandler {
}
