/*
 * An Action that decodes a config key from decodeTable and asks the AppConfig singleton to check
 * value against it. When the check returns false, it makes the owning Settings2 reload its config.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class Settings2$5$1 implements Action {
    public static final char[] decodeTable = {};
    public final Settings2$5 this$1;
    public final String value;

    public Settings2$5$1(Settings2$5 outer, String value) {
        this$1 = outer;
        this.value = value;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        AppConfig config = AppConfig.getInstance();
        int falseValue = 0;
        // makeMeasureSpec(0, 0) is 0, so offset is 127, the same byte-to-index mapping as in
        // Settings2$1; here each looked-up char is lowered by 204.
        int offset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
        byte[] bytes = "".getBytes("ISO-8859-1");
        String key;
        // Reads the bytes backwards as indexes into the lookup table
        synchronized (TableState.lock) {
            char[] table = decodeTable;
            char[] result = new char[TableState.length = bytes.length];
            TableState.index = 0;
            while (TableState.index < TableState.length) {
                int position = TableState.index;
                int last = TableState.length - 1;
                int index = TableState.index;
                result[position] = (char) (table[bytes[last - index] + offset] - 204);
                TableState.index = index + 1;
            }
            key = new String(result);
        }
        // falseValue is 0, so the condition reduces to !config.check(key, value), and a reload
        // happens only when the check fails.
        if ((!config.check(key.intern(), value) ? 1 : falseValue) != 0) {
            Settings2.reloadConfig(this$1.this$0);
        }
    }
}
