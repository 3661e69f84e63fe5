/*
 * An error callback for config loading that turns a timeout or a missing network into a
 * Settings2.notifyInitFailed call. Each call passes the matching ISAdQualityInitError and a
 * message built by decode. decode works on pairs of chars, treating decodeTable as a 5x5 grid, and
 * keeps its position in static PairState fields under PairState.lock. Both callbacks also advance
 * the static state and counter fields, whose parity chooses which decode arguments are used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class Settings2$5$2 implements AppConfig.ErrorCallback {
    public static int state;
    public static int counter = 1;
    public static final char[] decodeTable = {};
    public final Settings2$5 this$1;

    public Settings2$5$2(Settings2$5 outer) {
        this$1 = outer;
    }

    // Decodes character pairs through a 5x5 lookup table
    public static String decode(String encoded, int length, byte shift) {
        char[] source = encoded.toCharArray();
        String decoded;
        synchronized (PairState.lock) {
            char[] table = decodeTable;
            char[] result = new char[length];
            // An odd length leaves the last char unpaired; it is only lowered by shift, and length
            // drops by one so the pair loop stops before it. For length 5, pairs 0-1 and 2-3 are
            // decoded and char 4 is handled alone.
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - shift);
            }
            // For a length of 0 or 1, the pair loop is skipped; a zero length yields an empty
            // string.
            if (length > 1) {
                PairState.index = 0;
                while (true) {
                    int index = PairState.index;
                    if (index >= length) {
                        break;
                    }
                    PairState.first = source[index];
                    PairState.second = source[PairState.index + 1];
                    // A pair of equal chars skips the table lookup, and both chars are just
                    // lowered by shift.
                    if (PairState.first == PairState.second) {
                        result[PairState.index] = (char) (PairState.first - shift);
                        result[PairState.index + 1] = (char) (PairState.second - shift);
                    } else {
                        // Each char value is read as a cell of a 5-wide grid; value 12 is row 2,
                        // column 2. Values must stay below the table size for the lookups to
                        // succeed.
                        PairState.firstRow = PairState.first / 5;
                        PairState.firstColumn = PairState.first % 5;
                        PairState.secondRow = PairState.second / 5;
                        PairState.secondColumn = PairState.second % 5;
                        // When both chars share a column, only their rows are replaced through the
                        // helper before the lookup; the columns are kept.
                        if (PairState.firstColumn == PairState.secondColumn) {
                            PairState.firstRow = j$$ExternalSyntheticOutline0.m(PairState.firstRow, 5, 1, 5);
                            PairState.secondRow = j$$ExternalSyntheticOutline0.m(PairState.secondRow, 5, 1, 5);
                            int firstIndex = PairState.firstRow * 5 + PairState.firstColumn;
                            int secondIndex = PairState.secondRow * 5 + PairState.secondColumn;
                            int position = PairState.index;
                            result[position] = table[firstIndex];
                            result[position + 1] = table[secondIndex];
                        } else if (PairState.firstRow == PairState.secondRow) {
                            PairState.firstColumn = j$$ExternalSyntheticOutline0.m(PairState.firstColumn, 5, 1, 5);
                            PairState.secondColumn = j$$ExternalSyntheticOutline0.m(PairState.secondColumn, 5, 1, 5);
                            int firstIndex = PairState.firstRow * 5 + PairState.firstColumn;
                            int secondIndex = PairState.secondRow * 5 + PairState.secondColumn;
                            int position = PairState.index;
                            result[position] = table[firstIndex];
                            result[position + 1] = table[secondIndex];
                        } else {
                            // Otherwise the pair swaps columns. Cells 7 (row 1, col 2) and 13 (row
                            // 2, col 3) read table[8] and table[12].
                            int firstIndex = PairState.firstRow * 5 + PairState.secondColumn;
                            int secondIndex = PairState.secondRow * 5 + PairState.firstColumn;
                            int position = PairState.index;
                            result[position] = table[firstIndex];
                            result[position + 1] = table[secondIndex];
                        }
                    }
                    PairState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    @Override
    public final void onTimeout() {
        // The parity of state + 19 chooses the branch; both branches report CONFIG_LOAD_TIMEOUT
        // and differ only in decode's length and shift.
        int step = state + 19;
        counter = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        Settings2$5 outer = this$1;
        if (branch != 1) {
            // Color.red(1) is 0, so this branch asks decode for a zero-length message.
            Settings2.notifyInitFailed(outer.this$0, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
                    decode("",
                    Color.red(1) * 102, (byte) (80 >>> ViewConfiguration.getScrollBarFadeDuration() - 82)).intern());
        } else {
            // Color.red(0) is 0, so this branch decodes a message of length 35.
            Settings2.notifyInitFailed(outer.this$0, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
                    decode("",
                    35 - Color.red(0), (byte) (118 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern());
        }
        int after = counter + 3;
        state = after % 128;
        int parity = after % 2;
    }

    @Override
    public final void onNoNetwork() {
        int step = state + 99;
        counter = step % 128;
        int branch = step % 2 == 0 ? 35 : 34;
        Settings2$5 outer = this$1;
        int one = 1;
        Settings2 settings;
        ISAdQualityInitError error;
        int length;
        int shift;
        // In this branch, TypedValue.complexToFloat(0) is 0.0, so length is 21, and
        // makeMeasureSpec(0, 0) is 0, so shift is 101.
        if (branch != 35) {
            settings = outer.this$0;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            float complexToFloat = TypedValue.complexToFloat(0);
            length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21;
            shift = View.MeasureSpec.makeMeasureSpec(0, 0) + 101;
        } else {
            settings = outer.this$0;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            float complexToFloat = TypedValue.complexToFloat(0);
            length = 114 >>> (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1);
            shift = 84 << View.MeasureSpec.makeMeasureSpec(1, 1);
        }
        // Both branches report NO_NETWORK_CONNECTION; only the decoded message arguments differ.
        Settings2.notifyInitFailed(settings, error,
                decode("",
                length, (byte) shift).intern());
        int after = counter + 93;
        state = after % 128;
        if ((after % 2 == 0 ? 0 : one) != 0) {
            throw null;
        }
    }
}
