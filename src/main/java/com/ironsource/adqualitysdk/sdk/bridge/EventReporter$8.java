/*
 * Reschedules retries for the sender. Each onRetry call drops everything queued on the reporter's
 * handler and posts one new EventReporter$8$2. The delay is 0 when the count reaches the batch
 * size or the listener is immediate. Otherwise it is the settings' delay when settings exist and
 * AppConfig is disabled, and 100 ms in every other case.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

final class EventReporter$8 implements EventSender2.EventSenderListener {
    public final EventReporter reporter;
    /**
     * Set at construction; when true, every retry is posted with no delay.
     */
    public final boolean immediate;

    public EventReporter$8(EventReporter reporter, boolean immediate) {
        this.reporter = reporter;
        this.immediate = immediate;
    }

    @Override
    public final void onRetry(int i) {
        EventReporter owner = this.reporter;
        // removeCallbacksAndMessages(null) clears all pending work on this handler. Several
        // onRetry calls in a row therefore collapse into a single pending retry.
        EventReporter.getHandler(owner).removeCallbacksAndMessages(null);
        Handler handler = EventReporter.getHandler(owner);
        EventReporter$8$2 task = new EventReporter$8$2(this);
        int i1 = EventReporter.opCount;
        int i2 = i1 + 115;
        EventReporter.opIndex = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i1 + 15;
        EventReporter.opIndex = i4 % 128;
        int i5 = i4 % 2;
        int batchSize = owner.getSettings().getBatchSize();
        int i6 = 1;
        // A count at or above the batch size forces an immediate retry. For example, with a batch
        // size of 10, a count of 10 gives delay 0, while a count of 3 on a listener that is not
        // immediate waits.
        if ((i >= batchSize ? 1 : 0) != 0) {
            int i7 = EventReporter.opCount + 35;
            EventReporter.opIndex = i7 % 128;
            int i8 = i7 % 2;
        } else {
            i6 = 0;
        }
        int i7 = EventReporter.opIndex + 71;
        int i8 = i7 % 128;
        EventReporter.opCount = i8;
        if ((i7 % 2 != 0 ? 81 : 36) != 36) {
            int i9 = 56 / 0;
        }
        long delay;
        if (i6 == 0 && !this.immediate) {
            int i9 = i8 + 93;
            EventReporter.opIndex = i9 % 128;
            int i10 = i9 % 2 == 0 ? 61 : 45;
            i8 += 95;
            EventReporter.opIndex = i8 % 128;
            int i11 = i8 % 2;
            int i12;
            // The settings' delay is used only when settings are present and AppConfig reports
            // disabled. Any other combination falls back to 100.
            if ((owner.getSettings() != null ? 59 : 80) != 80 && (!AppConfig.getInstance().isEnabled() ? 46 : 40) != 40) {
                int i13 = EventReporter.opIndex + 87;
                EventReporter.opCount = i13 % 128;
                int i14 = i13 % 2;
                i12 = owner.getSettings().getDelay();
            } else {
                i12 = 100;
            }
            if (i10 == 61) {
                int i13 = 50 / 0;
            }
            int i13 = EventReporter.opCount + 11;
            EventReporter.opIndex = i13 % 128;
            int i14 = i13 % 2;
            delay = i12;
        } else {
            delay = 0L;
        }
        // postDelayed takes the delay in milliseconds and runs the retry on the handler's looper
        // thread.
        handler.postDelayed(task, delay);
    }
}
