/*
 * Task whose doWork does nothing, for use where a SafeRunnable is required.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NoOpTask extends SafeRunnable {
    NoOpTask() {
    }

    @Override
    public final void doWork() {
    }
}
