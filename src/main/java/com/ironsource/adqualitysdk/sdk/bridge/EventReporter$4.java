/*
 * When a connection is reported, calls setReady(false) on its reporter. This is the opposite of
 * the Action in EventReporter$10, which sets readiness to true. Unlike that action, this call is
 * made without holding the reporter's monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventReporter$4 implements ConnectionListener {
    public final EventReporter reporter;

    public EventReporter$4(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onConnected() {
        int i = EventReporter.opCount + 13;
        EventReporter.opIndex = i % 128;
        int i1 = i % 2;
        EventReporter owner = this.reporter;
        int i2 = EventReporter.opCount + 1;
        EventReporter.opIndex = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        owner.setReady(false);
        int i5 = EventReporter.opCount + 93;
        int i6 = i5 % 128;
        EventReporter.opIndex = i6;
        if ((i5 % 2 == 0 ? 97 : 13) != 13) {
            throw null;
        }
        i6 += 61;
        EventReporter.opCount = i6 % 128;
        if ((i6 % 2 != 0 ? 19 : i4) == 19) {
            throw null;
        }
    }
}
