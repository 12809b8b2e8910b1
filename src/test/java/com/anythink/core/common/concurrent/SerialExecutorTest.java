/*
 * Tests SerialExecutor with the TaskExecutors executor swapped for a deque, so each test decides
 * when queued tasks run. The tests expect at most one task in the pool at a time, at most one more
 * held back, any further task dropped, and the held task handed on even after the running one
 * throws.
 */
package com.anythink.core.common.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class SerialExecutorTest {

    /** TaskExecutors' pool, run by hand. */
    private final ArrayDeque<Runnable> pool = new ArrayDeque<>();
    private final List<String> ran = new ArrayList<>();
    private final SerialExecutor serial = new SerialExecutor();

    @Before
    public void usePool() {
        // Set before each test, so whatever SerialExecutor hands to the executor lands in pool
        // instead of running.
        TaskExecutors.setExecutor(pool::add);
    }

    @Test
    public void oneAtATimeKeepingOnlyTheFirstFurtherTask() {
        serial.execute(() -> ran.add("a"));
        serial.execute(() -> ran.add("b"));
        serial.execute(() -> ran.add("c"));
        // Only a reached the pool; b is held back and c is dropped.
        assertEquals(1, pool.size());
        while (!pool.isEmpty()) {
            pool.poll().run();
        }
        // Running a handed b on, and c never ran.
        assertEquals(List.of("a", "b"), ran);

        // With nothing running or held, d goes straight to the pool.
        serial.execute(() -> ran.add("d"));
        pool.poll().run();
        assertEquals(List.of("a", "b", "d"), ran);
    }

    @Test
    public void throwingTaskStillHandsOn() {
        serial.execute(() -> {
            throw new IllegalStateException("boom");
        });
        serial.execute(() -> ran.add("next"));
        try {
            // The exception escapes run, and the empty catch absorbs it.
            pool.poll().run();
        } catch (IllegalStateException expected) {
        }
        // The throw still handed the next task to the pool.
        assertEquals(1, pool.size());
        pool.poll().run();
        assertEquals(List.of("next"), ran);
        assertTrue(pool.isEmpty());
    }
}
