/*
 * Routes SDK log calls to android.util.Log at verbose, debug, info and error levels, with two
 * behaviours. When isDebugMode reports that AdQualityManager has started, a message is written
 * under tagOf(tag) regardless of flags or level. Otherwise it is written under tagOf(filterTag)
 * only if the per-call flag allows it and the manager's current ISAdQualityLogLevel passes
 * shouldPrintLog for that level. The public overloads all funnel into four cores: verboseTagged,
 * the five-argument debugFull, infoIf and logErrorCore. Each call also rewrites the shared static
 * counters offsetState and toggleState without any locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {
    // Counters driven by the obfuscated control flow.
    public static int offsetState;
    public static int toggleState = 1;

    /**
     * Passes tag as both the started-state tag and the filter tag, so the same prefix is used on
     * either path.
     */
    public static void verbose(String tag, String msg) {
        int i = toggleState + 65;
        offsetState = i % 128;
        boolean z = i % 2 != 0;
        verboseTagged(tag, tag, msg);
        if (z) {
            throw null;
        }
        int i2 = offsetState + 51;
        toggleState = i2 % 128;
    }

    /**
     * str is the tag and str2 the message; no value is passed, so debugFull appends no suffix.
     */
    public static void debugTagged(String str, String str2) {
        int i = toggleState + 113;
        offsetState = i % 128;
        boolean z = i % 2 != 0;
        debugObject(str, str2, null);
        if (z) {
            throw null;
        }
    }

    /**
     * The msg argument lands in logError's second parameter, which is used as the message despite
     * its name.
     */
    public static void error(String tag, String msg) {
        int i = offsetState + 113;
        toggleState = i % 128;
        logError(tag, msg, null);
        int i2 = offsetState + 119;
        toggleState = i2 % 128;
    }

    /**
     * Core debug path, where msg is the text and value, when non-null, is appended after a string
     * from decodeString. The flag named printStackTrace only decides whether the not-started path
     * logs; no stack trace is printed.
     */
    public static void debugFull(String tag, String filterTag, String msg, Object value, boolean printStackTrace) {
        if (value != null) {
            msg = Fragment$5$$ExternalSyntheticOutline0.m(msg)
                    .append(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2833, "").intern())
                    .append(value.toString()).toString();
            int i = offsetState + 105;
            toggleState = i % 128;
        }
        // When the manager has not started, logging needs both the caller's flag and a
        // DEBUG-enabled level; if either is false the call returns silently.
        if (!isDebugMode()) {
            if (printStackTrace && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                int i3 = offsetState + 115;
                toggleState = i3 % 128;
                Log.d(tagOf(filterTag), msg);
            }
            int i4 = offsetState + 51;
            toggleState = i4 % 128;
            return;
        }
        int i5 = toggleState + 75;
        offsetState = i5 % 128;
        // The started path ignores both the flag and the configured level.
        Log.d(tagOf(tag), msg);
    }

    public static void errorPublic(String tag, String msg) {
        int i = offsetState + 19;
        toggleState = i % 128;
        errorWithThrowable(tag, msg, null);
        int i2 = toggleState + 29;
        offsetState = i2 % 128;
    }

    /**
     * Returns AdQualityManager.getInstance().isStarted(); every core method uses it to choose
     * between unconditional and level-filtered output.
     */
    public static boolean isDebugMode() {
        int i = toggleState + 109;
        offsetState = i % 128;
        boolean isStarted = AdQualityManager.getInstance().isStarted();
        int i2 = toggleState + 33;
        offsetState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return isStarted;
    }

    /**
     * str is used as both tags and the second parameter is the message. Because logAll is false,
     * nothing is written unless the manager has started.
     */
    public static void logError(String str, String filterTag, Throwable t) {
        int i = offsetState + 75;
        toggleState = i % 128;
        logErrorCore(str, str, filterTag, t, false);
        int i2 = toggleState + 85;
        offsetState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    public static void errorConditional(String tag, String filterTag, String msg, boolean printStackTrace) {
        int i = offsetState + 71;
        toggleState = i % 128;
        logErrorCore(tag, filterTag, msg, null, printStackTrace);
        int i2 = toggleState + 35;
        offsetState = i2 % 128;
    }

    /**
     * Core error path with three outcomes: manager started, logged under tagOf(tag); not started
     * with logAll true, logged under tagOf(filterTag) only if ERROR passes the level check; not
     * started with logAll false, dropped.
     */
    public static void logErrorCore(String tag, String filterTag, String msg, Throwable throwable, boolean logAll) {
        if (!isDebugMode()) {
            if (logAll) {
                int i3 = toggleState + 47;
                offsetState = i3 % 128;
                if (i3 % 2 != 0) {
                    getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR);
                    throw null;
                }
                if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                    Log.e(tagOf(filterTag), msg, throwable);
                }
            }
            return;
        }
        int i2 = offsetState + 93;
        toggleState = i2 % 128;
        Log.e(tagOf(tag), msg, throwable);
    }

    /**
     * The middle parameter is passed as the message. Whether the not-started path logs depends on
     * the parity of offsetState + 5, so it logs when offsetState is even and drops the message
     * when it is odd.
     */
    public static void errorWithThrowable(String tag, String filterTag, Throwable throwable) {
        int i = offsetState + 5;
        toggleState = i % 128;
        if (i % 2 != 0) {
            logErrorCore(tag, tag, filterTag, throwable, true);
        } else {
            logErrorCore(tag, tag, filterTag, throwable, false);
        }
    }

    /**
     * Forwards tag as both tags, so printStackTrace alone decides whether an unstarted manager
     * still logs at ERROR.
     */
    public static void errorFlagged(String tag, String msg, boolean printStackTrace) {
        int i = offsetState + 27;
        toggleState = i % 128;
        boolean z = i % 2 == 0;
        errorConditional(tag, tag, msg, printStackTrace);
        if (z) {
            throw null;
        }
        int i2 = toggleState + 113;
        offsetState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 33 / 0;
        }
    }

    /**
     * filterTag is actually the message here; printStackTrace is false, so output appears only
     * while the manager is started.
     */
    public static void debugObject(String tag, String filterTag, Object value) {
        int i = toggleState + 117;
        offsetState = i % 128;
        debugFull(tag, tag, filterTag, value, false);
        int i2 = toggleState + 29;
        offsetState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 98 / 0;
        }
    }

    /**
     * str serves as both tags, and printStackTrace becomes logAll, enabling level-filtered output
     * when the manager has not started.
     */
    public static void errorWithThrowableFlag(String str, String filterTag, Throwable t, boolean printStackTrace) {
        int i = toggleState + 63;
        offsetState = i % 128;
        logErrorCore(str, str, filterTag, t, printStackTrace);
        int i3 = toggleState + 51;
        offsetState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * printExtra is false, so this writes only while the manager is started.
     */
    public static void infoSilent(String tag, String msg) {
        int i = toggleState + 47;
        offsetState = i % 128;
        infoIf(tag, tag, msg, false);
        int i2 = toggleState + 95;
        offsetState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Every Log call goes through this, so all output shares the same decodeString prefix followed
     * by the given tag.
     */
    public static String tagOf(String filterTag) {
        String tag = new StringBuilder()
                .append(decodeString(44917 - (android.os.Process.myTid() >> 22), "").intern())
                .append(filterTag).toString();
        int i = offsetState + 125;
        toggleState = i % 128;
        return tag;
    }

    /**
     * printExtra is true, so an unstarted manager still logs when INFO passes the level check.
     */
    public static void info(String tag, String msg) {
        int i = toggleState + 57;
        offsetState = i % 128;
        infoIf(tag, tag, msg, true);
    }

    /**
     * Parameter order differs from debugFull: obj is the appended value, str the tag, str2 the
     * filter tag and str3 the message. The not-started flag is true only when toggleState + 67 is
     * even.
     */
    public static void debugWithSource(Object obj, String str, String str2, String str3) {
        int i = toggleState + 67;
        offsetState = i % 128;
        if (i % 2 != 0) {
            debugFull(str, str2, str3, obj, false);
        } else {
            debugFull(str, str2, str3, obj, true);
        }
        int i2 = toggleState + 69;
        offsetState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 18 / 0;
        }
    }

    /**
     * Core info path: while started, logs under tagOf(str) unconditionally; otherwise logs under
     * tagOf(filterTag) only when printExtra is true and INFO passes the level check.
     */
    public static void infoIf(String str, String filterTag, String msg, boolean printExtra) {
        if (isDebugMode()) {
            int i = toggleState + 125;
            offsetState = i % 128;
            boolean z = i % 2 != 0;
            Log.i(tagOf(str), msg);
            if (z) {
                throw null;
            }
            return;
        }
        if (printExtra) {
            int i2 = toggleState + 73;
            offsetState = i2 % 128;
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                int i3 = toggleState + 87;
                offsetState = i3 % 128;
                Log.i(tagOf(filterTag), msg);
                if (i3 % 2 != 0) {
                    throw null;
                }
            }
        }
    }

    // Decodes an obfuscated string literal.
    public static String decodeString(int key, String value) {
        char[] charArray = value.toCharArray();
        // The key and position live in shared static fields of XorCipherState, so the whole loop
        // holds its lock to keep concurrent decodes from overwriting each other's index.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] cArr = new char[charArray.length];
            XorCipherState.position = 0;
            while (true) {
                int i2 = XorCipherState.position;
                if (i2 >= charArray.length) {
                    return new String(cArr);
                }
                // Each output char is the input char XORed with key times its index and a 64-bit
                // constant, then narrowed to 16 bits by the char cast.
                cArr[i2] = (char) (int) (charArray[i2] ^ XorCipherState.key * i2 ^ 0x3dba00a969f7b876L);
                XorCipherState.position++;
            }
        }
    }

    /**
     * Core verbose path: while started, logs under tagOf(tag); otherwise logs under
     * tagOf(filterTag) only if VERBOSE passes the level check. There is no per-call flag.
     */
    public static void verboseTagged(String tag, String filterTag, String msg) {
        int i = offsetState + 59;
        toggleState = i % 128;
        if (i % 2 == 0) {
            isDebugMode();
            throw null;
        }
        if (isDebugMode()) {
            int i2 = offsetState + 107;
            toggleState = i2 % 128;
            Log.v(tagOf(tag), msg);
            if (i2 % 2 == 0) {
                throw null;
            }
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            int i3 = toggleState + 103;
            offsetState = i3 % 128;
            Log.v(tagOf(filterTag), msg);
            if (i3 % 2 != 0) {
                int i4 = 97 / 0;
            }
        }
    }

    /**
     * Reads the level from the manager on every call, so a level change takes effect at the next
     * log call.
     */
    public static ISAdQualityLogLevel getLogLevel() {
        int i = offsetState + 103;
        toggleState = i % 128;
        ISAdQualityLogLevel logLevel = AdQualityManager.getInstance().getLogLevel();
        if (i % 2 == 0) {
            int i1 = 48 / 0;
        }
        return logLevel;
    }

    /**
     * Passes a null value, so no suffix is appended; tag is used for both tags.
     */
    public static void debug(String tag, String msg) {
        int i = toggleState + 81;
        offsetState = i % 128;
        boolean z = i % 2 != 0;
        debugWithSource(null, tag, tag, msg);
        if (z) {
            int i3 = 57 / 0;
        }
        int i2 = offsetState + 7;
        toggleState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * filterTag is actually the message and value is appended to it; delegates through
     * debugWithSource with tag as both tags.
     */
    public static void debugFull(String tag, String filterTag, Object value) {
        int i = toggleState + 99;
        offsetState = i % 128;
        boolean z = i % 2 != 0;
        debugWithSource(value, tag, tag, filterTag);
        if (z) {
            throw null;
        }
    }
}
