/*
 * Runnable that sets MainActivity.exitPending back to false each time it runs.
 */
package com.ixvafen.vidguide;

class ClearExitFlagTask implements Runnable {
    final MainActivity activity;

    ClearExitFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.exitPending = false;
    }
}
