/*
 * Wraps a View.OnClickListener so that each click first goes to a ClickCallback and then to the
 * wrapped listener. onClick calls the callback inside a try block. Any Throwable it raises is
 * passed to ErrorReporter.report with two strings built by decodeString, and the wrapped listener
 * still runs afterwards. decodeString keeps its loop variables in static fields of DecodeState1,
 * so every call holds that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    /**
     * decodeString reads this table as a grid of 5 rows by 5 columns, where cell (row, col) is at
     * index row*5+col.
     */
    public static final char[] CIPHER_TABLE = {};
    public final ClickCallback callback;

    public ClickListenerWrapper(View.OnClickListener listener, ClickCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The callback runs before the wrapped listener, so it sees the click first. If it
            // throws, the error is reported and the wrapped listener is still called.
            this.callback.handleClick(this, v);
        } catch (Throwable th) {
            int length = TextUtils.getOffsetBefore("", 0) + 24;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The byte shift for the first string is 11 plus the sign (-1, 0 or 1) of
            // elapsedRealtime, so it is 12 once the clock has advanced past zero. The final false
            // is passed through to the reporter unchanged.
            ErrorReporter.report(decodeString("",
                    length, (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11)).intern(),
                    decodeString("",
                    Drawable.resolveOpacity(0, 0) + 28, (byte) (View.resolveSizeAndState(0, 0, 0) + 87)).intern(), th,
                    false);
        }

        // The wrapped listener may be null; then the click reaches only the callback.
        if (getListener() != null) {
            getListener().onClick(v);
        }
    }

    public interface ClickCallback {
        void handleClick(ClickListenerWrapper listener, View v);
    }

    /** Decodes a string pairwise through a 5x5 lookup table. */
    public static String decodeString(String str, int i, byte b) {
        char[] input = str.toCharArray();
        String result;
        // The static DecodeState1 fields are shared by all calls, so the whole decode must run
        // under this lock or concurrent decodes would overwrite each other's index and cells.
        synchronized (DecodeState1.LOCK) {
            char[] table = CIPHER_TABLE;
            char[] output = new char[i];
            // For an odd length the last char is decoded alone by subtracting b, and i is reduced
            // so that the pair loop sees only whole pairs. For example, i=5 decodes index 4 here
            // and then pairs (0,1) and (2,3).
            if ((i % 2) != 0) {
                i--;
                output[i] = (char) (input[i] - b);
            }
            if (i > 1) {
                DecodeState1.index = 0;
                while (DecodeState1.index < i) {
                    DecodeState1.char1 = input[DecodeState1.index];
                    DecodeState1.char2 = input[DecodeState1.index + 1];
                    // Two equal chars cannot be placed as two distinct grid cells, so both are
                    // shifted down by b instead of looked up.
                    if (DecodeState1.char1 != DecodeState1.char2) {
                        // Each char code is split into a row (c/5) and a column (c%5). For
                        // example, code 12 gives row 2, column 2.
                        DecodeState1.row1 = DecodeState1.char1 / 5;
                        DecodeState1.col1 = DecodeState1.char1 % 5;
                        DecodeState1.row2 = DecodeState1.char2 / 5;
                        DecodeState1.col2 = DecodeState1.char2 % 5;

                        // When both chars share a column, only their rows are recomputed through
                        // the helper, and the shared column is kept.
                        if (DecodeState1.col1 == DecodeState1.col2) {
                            DecodeState1.row1 = j$$ExternalSyntheticOutline0.m(DecodeState1.row1, 5, 1, 5);
                            DecodeState1.row2 = j$$ExternalSyntheticOutline0.m(DecodeState1.row2, 5, 1, 5);
                            int index1 = (DecodeState1.row1 * 5) + DecodeState1.col1;
                            int index2 = (DecodeState1.row2 * 5) + DecodeState1.col2;
                            output[DecodeState1.index] = table[index1];
                            output[DecodeState1.index + 1] = table[index2];
                        } else if (DecodeState1.row1 == DecodeState1.row2) {
                            DecodeState1.col1 = j$$ExternalSyntheticOutline0.m(DecodeState1.col1, 5, 1, 5);
                            DecodeState1.col2 = j$$ExternalSyntheticOutline0.m(DecodeState1.col2, 5, 1, 5);
                            int index1 = (DecodeState1.row1 * 5) + DecodeState1.col1;
                            int index2 = (DecodeState1.row2 * 5) + DecodeState1.col2;
                            output[DecodeState1.index] = table[index1];
                            output[DecodeState1.index + 1] = table[index2];
                        } else {
                            int index1 = (DecodeState1.row1 * 5) + DecodeState1.col2;
                            int index2 = (DecodeState1.row2 * 5) + DecodeState1.col1;
                            output[DecodeState1.index] = table[index1];
                            output[DecodeState1.index + 1] = table[index2];
                        }
                    } else {
                        output[DecodeState1.index] = (char) (DecodeState1.char1 - b);
                        output[DecodeState1.index + 1] = (char) (DecodeState1.char2 - b);
                    }

                    DecodeState1.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
