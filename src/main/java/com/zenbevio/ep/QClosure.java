/*
 * Wraps process termination in a Runnable, so exiting can be queued or passed around like any
 * other task.
 */
package com.zenbevio.ep;

final class QClosure implements Runnable {

    /**
     * Terminates the process.
     */
    @Override
    public void run() {
        System.exit(0);
    }
}
