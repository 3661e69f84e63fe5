/*
 * Activity listener that flushes the reporter whenever an activity pauses. On resume it starts
 * sending if a start was left pending and then clears that flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class EventReporter$9 extends ActivityListener {
    public final EventReporter reporter;

    @Override
    public final void onActivityPaused(Activity activity) {
        // Every pause flushes, whether or not sending was started.
        this.reporter.flush();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = EventReporter.opCount + 3;
        EventReporter.opIndex = i % 128;
        int i1 = i % 2;
        EventReporter owner = this.reporter;
        int i2 = EventReporter.opIndex;
        int i3 = i2 + 105;
        EventReporter.opCount = i3 % 128;
        resume: {
            if ((i3 % 2 != 0 ? 1 : 0) != 1) {
                if (!owner.pendingStart) {
                    break resume;
                }
            } else {
                boolean z = owner.pendingStart;
                int i4 = 48 / 0;
                if (!z) {
                    break resume;
                }
            }
            i2 += 89;
            EventReporter.opCount = i2 % 128;
            int i4 = i2 % 2;
            // Sending starts only when pendingStart was set before this resume.
            owner.startSending();
        }
        // The flag is cleared on every resume, whether or not sending started, so a later resume
        // will not start sending again unless the flag is set anew.
        owner.pendingStart = false;
        int i4 = EventReporter.opIndex + 61;
        EventReporter.opCount = i4 % 128;
        int i5 = i4 % 2;
    }

    public EventReporter$9(EventReporter reporter) {
        this.reporter = reporter;
    }
}
