/*
 * Flushes the pending events of the reporter that belongs to its EventReporter$5 callback, via the
 * static EventReporter.flushPending.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventReporter$5$1 extends SafeRunnable {
    public final EventReporter$5 callback;

    @Override
    public final void doWork() {
        EventReporter.flushPending(this.callback.reporter);
    }

    public EventReporter$5$1(EventReporter$5 callback) {
        this.callback = callback;
    }
}
