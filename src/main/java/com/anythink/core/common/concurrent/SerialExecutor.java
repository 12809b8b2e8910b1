package com.anythink.core.common.concurrent;

import java.util.concurrent.Executor;

/**
 * Runs one task at a time on the shared executor. While a task is running,
 * only the first further task is kept; later ones are dropped until it starts.
 */
final class SerialExecutor implements Executor {
    private Runnable active;
    private Runnable pending;

    @Override
    public final synchronized void execute(Runnable runnable) {
        if (active == null) {
            active = () -> {
                try {
                    runnable.run();
                } finally {
                    // In finally so a task that throws still hands off to the pending one.
                    scheduleNext();
                }
            };
            TaskExecutors.getExecutor().execute(active);
        } else if (pending == null) {
            pending = wrapTask(runnable);
        }
    }

    private Runnable wrapTask(Runnable runnable) {
        return () -> {
            try {
                runnable.run();
            } finally {
                scheduleNext();
            }
        };
    }

    /**
     * Same lock as execute, so no submission slips in during the handoff.
     */
    private synchronized void scheduleNext() {
        // When nothing is pending this clears active, so the next execute starts at once.
        Runnable runnable = active = pending;
        pending = null;
        if (runnable != null) {
            TaskExecutors.getExecutor().execute(active);
        }
    }
}
