/*
 * Marks its reporter ready when executed. Under the reporter's own monitor it sets the ready field
 * and calls setReady(true).
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventReporter$10 implements Action {
    public final EventReporter reporter;

    public EventReporter$10(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void execute() {
        int i = EventReporter.opIndex + 81;
        EventReporter.opCount = i % 128;
        int i1 = i % 2;
        EventReporter owner = this.reporter;
        int i2;
        // Holding the reporter's monitor means code that synchronises on the same reporter sees
        // the field and the setter call change together.
        synchronized (owner) {
            int i3 = EventReporter.opCount + 39;
            EventReporter.opIndex = i3 % 128;
            int i4 = i3 % 2;
            owner.ready = true;
            owner.setReady(true);
            i2 = EventReporter.opIndex;
            int i5 = i2 + 17;
            EventReporter.opCount = i5 % 128;
            int i6 = i5 % 2;
        }
        int i3 = i2 + 121;
        EventReporter.opCount = i3 % 128;
        int i4 = i3 % 2;
    }
}
