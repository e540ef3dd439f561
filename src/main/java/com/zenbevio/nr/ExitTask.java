/*
 * A Runnable that ends the whole process with status zero.
 */
package com.zenbevio.nr;

final class ExitTask implements Runnable {
    @Override
    public void run() {
        System.exit(0);
    }
}
