/*
 * A Task2 whose doWork decodes a request key from decodeTable and asks the Settings2 cache request
 * for it, with a Settings2$1$5 listener. That listener later reads this task's includeValue, value
 * and flushAfterReport fields when the reply arrives. Any Throwable thrown during the work,
 * including the checked encoding exception from getBytes, is rethrown unwrapped by sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

final class Settings2$1 extends Task2 {
    public static final char[] decodeTable = {};
    public final Settings2 this$0;
    public final boolean includeValue;
    public final String value;
    public final boolean flushAfterReport;

    public Settings2$1(Settings2 settings, boolean includeValue, String value, boolean flushAfterReport) {
        this.this$0 = settings;
        this.includeValue = includeValue;
        this.value = value;
        this.flushAfterReport = flushAfterReport;
    }

    @Override
    public final void doWork() {
        try {
            Settings2 settings = this$0;
            int step = Settings2.branchCounter + 95;
            Settings2.branchState = step % 128;
            int guard = step % 2 == 0 ? 4 : 0;
            CacheRequest cacheRequest = settings.eventReporter;
            if (guard != 0) {
                throw null;
            }
            // Color.red(0) is 0, so offset is 127; adding it to a signed byte maps values
            // -127..127 onto table indexes 0..254.
            int offset = 127 - Color.red(0);
            byte[] bytes = ""
                    .getBytes("ISO-8859-1");
            String key;
            // Reads the bytes backwards as indexes into the lookup table
            synchronized (TableState.lock) {
                char[] table = decodeTable;
                // TableState.length and TableState.index are shared static fields, which is why
                // the loop runs under TableState.lock.
                char[] result = new char[TableState.length = bytes.length];
                TableState.index = 0;
                while (TableState.index < TableState.length) {
                    int position = TableState.index;
                    int last = TableState.length - 1;
                    int index = TableState.index;
                    // Output position i reads byte length-1-i, so the key comes out in reverse
                    // byte order, and each looked-up table char is lowered by 20.
                    result[position] = (char) (table[bytes[last - index] + offset] - 20);
                    TableState.index = index + 1;
                }
                key = new String(result);
            }
            // The listener gets this task, so it can read the task's includeValue, value and
            // flushAfterReport fields when the reply arrives.
            cacheRequest.request(key.intern(), new Settings2$1$5(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable propagates unchanged; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
