/*
 * A Runnable base class: run calls the subclass's doWork and passes any Throwable to reportError,
 * so a failure never leaves run. reportError forwards the error to ErrorReporter and logs it twice
 * through AdQualityLogger, naming the concrete subclass. Message text comes from decode, which
 * serializes on KeyedDecoder.LOCK because it uses the shared KeyedDecoder index fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

// 捕获run中的异常并上报

public abstract class SafeRunnable implements Runnable {

    public static int flowValue;
    public static int flowCounter = 1;

    /**
     * The array returned by KeyedDecoder.expand holds four seed chars followed by the data. Each
     * data char is XORed with seed char index % 4 and with its zero-based data position times the
     * key, keeping the low 16 bits. The seed is then dropped from the result.
     */
    public static String decode(int count, String s) {
        char[] chars = s.toCharArray();
        synchronized (KeyedDecoder.LOCK) {
            char[] out = KeyedDecoder.expand(7332178322917076701L, chars, count);
            KeyedDecoder.index = 4;
            while (true) {
                int index = KeyedDecoder.index;
                if (index >= out.length) {
                    return new String(out, 4, out.length - 4);
                }
                index -= 4;
                KeyedDecoder.position = index;
                int current = KeyedDecoder.index;
                out[current] = (char) (int) (out[current] ^ out[current % 4] ^ KeyedDecoder.position * 7332178322917076701L);
                KeyedDecoder.index++;
            }
        }
    }

    @Override
    public final void run() {
        int step = flowCounter + 89;
        flowValue = step % 128;
        int parity = step % 2;
        try {
            doWork();
        } catch (Throwable e) {
            // A failure inside reporting is swallowed, so run returns normally even when reporting
            // itself throws.
            try {
                reportError(e);
            } catch (Throwable ignored) {

            }
            return;
        }
        int next = flowCounter + 41;
        flowValue = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    /**
     * Subclasses may override this to change how failures are handled. getClass gives the runtime
     * subclass name, not SafeRunnable.
     */
    public void reportError(Throwable e) {
        ErrorReporter.report(decode(1 - TextUtils.indexOf("", "", 0), "").intern(),
                decode(1 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern() + getClass().getName(),
                decode(TextUtils.getTrimmedLength("") + 1, "").intern() + getClass().getName()
                        + decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1, "").intern(), e);
        AdQualityLogger.error(decode(TextUtils.getCapsMode("", 0, 0) + 1, "").intern(),
                decode(-(byte) KeyEvent.getModifierMetaStateMask(), "").intern() + getClass().getName());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        AdQualityLogger.LogError(decode(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1, "").intern(),
                decode((ViewConfiguration.getLongPressTimeout() >> 16) + 1, "").intern(), e);
        int step = flowValue + 115;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Checked exceptions may be thrown here; run catches them together with runtime errors.
     */
    public abstract void doWork() throws Exception;
}
