/*
 * Sends SDK log output to two sinks: logInfo passes a tagged message to
 * AdQualityLogger.infoSilent, while logError goes through reportError, which passes the tag, the
 * message, a hex hash of the message and the throwable to ErrorReporter.report. Both prefix the
 * tag with a string built by decode, which works through static fields of XorCipherState and so
 * holds that class's lock for the whole loop. The public static counters are shared by all callers
 * and updated on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class ErrorLogger {

    // Control-flow counters updated as the logger runs
    public static int secondaryCounter;
    public static int primaryCounter = 1;

    // Decodes an obfuscated string with an index-scaled XOR key
    public static String decode(int key, String encoded) {
        char[] chars = encoded.toCharArray();
        // The key and loop index are static fields shared by every caller, so two decodes running
        // at once would overwrite each other's index without this lock.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] result = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                int position = XorCipherState.index;
                // Multiplication binds first, then both XORs run in long and the cast keeps the
                // low 16 bits; at position 0 the key term is zero, so only the constant changes
                // that char.
                result[position] = (char) (chars[position] ^ XorCipherState.key * position ^ 0x6e765426b04aa51eL);
                XorCipherState.index++;
            }
            return new String(result);
        }
    }

    public static void reportError(String tag, String message, Throwable error) {
        // The message must not be null, since its hashCode is taken; the hash goes out as unsigned
        // hex, so 255 becomes "ff" and -1 becomes "ffffffff".
        ErrorReporter.report(new StringBuilder().append(decode(56591 - View.MeasureSpec.getMode(0), "").intern())
                .append(tag).toString(), message, Integer.toHexString(message.hashCode()), error, null, false);
        secondaryCounter = (primaryCounter + 63) % 128;
    }

    public static void logInfo(final String tag, final String message) {
        AdQualityLogger.infoSilent(new StringBuilder().append(decode(TextUtils.indexOf("", "") + 23417, "").intern())
                .append(tag).toString(), message);
        int step = secondaryCounter + 53;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 78 / 0;
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        int step = secondaryCounter + 95;
        primaryCounter = step % 128;
        boolean odd = step % 2 != 0;
        reportError(tag, message, error);
        if (!odd) {
            throw null;
        }
        step = secondaryCounter + 91;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
}
