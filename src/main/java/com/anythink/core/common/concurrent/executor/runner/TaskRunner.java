package com.anythink.core.common.concurrent.executor.runner;

/**
 * Runs the SDK's background tasks; set through TaskExecutors.setRunner.
 */
public interface TaskRunner {
}
