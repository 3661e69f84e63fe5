/*
 * Crash hook installed as an uncaught-exception handler. It reports the throwable through
 * ErrorReporter using three decoded strings, flushes the reporter, and then forwards the same
 * thread and throwable to the reporter's saved default handler. decryptString builds each string
 * by offsetting every character, rotating the array left and optionally reversing it, all while
 * holding a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;

final class EventReporter$3 implements Thread.UncaughtExceptionHandler {
    public final EventReporter reporter;

    @Override
    public final void uncaughtException(Thread t, Throwable e2) {
        String tag = decryptString((ViewConfiguration.getFadingEdgeLength() >> 16) + 9,
                "", View.MeasureSpec.getMode(0) + 9,
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 268, true).intern();
        String where = decryptString((ViewConfiguration.getTapTimeout() >> 16) + 18,
                "",
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10, 266 - (android.os.Process.myTid() >> 22),
                false).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        ErrorReporter.report(tag, where,
                decryptString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8,
                "", Color.green(0) + 9, 311 - AndroidCharacter.getMirror('0'),
                true).intern(), e2);
        EventReporter owner = this.reporter;
        // The flush happens before delegation, so queued events are handed off before the default
        // handler takes over the crash.
        owner.flush();
        int i = EventReporter.opIndex + 61;
        EventReporter.opCount = i % 128;
        int i1 = i % 2 != 0 ? 54 : 8;
        // The handler is read from the reporter at crash time, so whatever defaultHandler holds at
        // that moment receives the crash.
        Thread.UncaughtExceptionHandler handler = owner.defaultHandler;
        if (i1 != 8) {
            throw null;
        }
        // The call passes the original thread and throwable unchanged.
        handler.uncaughtException(t, e2);
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
    public static String decryptString(int length, String str, int rotation, int delta, boolean reverse) {
        // str must have at least length characters, and rotation must not exceed length. Otherwise
        // the indexing or arraycopy calls below throw.
        char[] charArray = str.toCharArray();
        synchronized (DecodeState.LOCK) {
            char[] characters = new char[length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= length) {
                    break;
                }
                DecodeState.current = charArray[index];
                // Each character is moved by delta and then by -164, a net shift of delta - 164.
                // For example, delta 268 adds 104 to every input character, wrapping within 16
                // bits.
                characters[DecodeState.index] = (char) (DecodeState.current + delta);
                int index1 = DecodeState.index;
                characters[index1] -= 164;
                DecodeState.index = index1 + 1;
            }
            // Rotation left by shift: the first shift characters move to the end and the rest move
            // to the front. For example, "abcde" with shift 2 becomes "cdeab". A rotation of 0 or
            // less leaves the order alone.
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] buffer = new char[length];
                // A snapshot is needed because both copies below write into characters, which
                // would otherwise overwrite values not yet moved.
                System.arraycopy(characters, 0, buffer, 0, length);
                int shift = DecodeState.shift;
                System.arraycopy(buffer, 0, characters, length - shift, shift);
                int shift1 = DecodeState.shift;
                System.arraycopy(buffer, shift1, characters, 0, length - shift1);
            }
            // Reversal runs after rotation, so the two steps are applied in that fixed order.
            if (reverse) {
                char[] buffer = new char[length];
                DecodeState.index = 0;
                while (true) {
                    int index = DecodeState.index;
                    if (index >= length) {
                        break;
                    }
                    buffer[index] = characters[length - index - 1];
                    index++;
                    DecodeState.index = index;
                }
                characters = buffer;
            }
            return new String(characters);
        }
    }

    public EventReporter$3(EventReporter reporter) {
        this.reporter = reporter;
    }
}
