/*
 * Starts a separate JVM running Main, which calls QClosure.run and exits with 3 if run returns;
 * the test passes only if that process ends with status zero.
 */
package com.zenbevio.ep;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;

public class QClosureTest {

    /** Runs QClosure in its own JVM; reaching the end means it did not exit. */
    public static class Main {
        public static void main(String[] args) {
            new QClosure().run();
            // A non-zero status, so a run that returns fails the test.
            System.exit(3);
        }
    }

    @Test
    public void endsTheProcessWithStatusZero() throws Exception {
        // Reuses this JVM's java binary and classpath so the child can load Main and QClosure.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Main.class.getName())
                .inheritIO()
                .start();
        assertEquals(0, process.waitFor());
    }
}
