/*
 * Runs a plain Runnable as a task; init uses it for calls after start-up has begun.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RunCallbackTask extends SafeRunnable {
    public final Runnable runnable;

    public RunCallbackTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doWork() {
        runnable.run();
    }
}
