/*
 * Holds shared settings for the concurrency package: an executor, a task runner and a buffer size.
 * getExecutor hands out the executor set through setExecutor or, on first use, a lazily created
 * cached thread pool, which SerialExecutor uses to run its tasks.
 */
package com.anythink.core.common.concurrent;

import com.anythink.core.common.concurrent.executor.runner.TaskRunner;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    /**
     * Volatile so a pool created under the lock is seen fully built by threads that read it
     * without locking.
     */
    static volatile Executor executor;
    static TaskRunner runner = new DefaultTaskRunner();
    static int bufferSize = 4096;

    private TaskExecutors() {
    }

    // Sizes outside 2048..65535 are ignored.
    private static void setBufferSize(int size) {
        if (size >= 2048 && size <= 65535) {
            bufferSize = size;
        }
    }

    public static void setRunner(TaskRunner runner) {
        TaskExecutors.runner = runner;
    }

    public static void setExecutor(Executor executor) {
        // A null argument is ignored, keeping the current executor.
        if (executor != null) {
            TaskExecutors.executor = executor;
        }
    }

    // Lazily creates a cached thread pool when no executor was set.
    static Executor getExecutor() {
        if (executor == null) {
            synchronized (TaskExecutors.class) {
                // Checked again under the lock so two racing first callers create only one pool.
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        return executor;
    }
}
