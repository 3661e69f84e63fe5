/*
 * Identity comparison node: strings compare by value with equals(), other objects compare by
 * reference, and isMatch accepts only a comparison result of 0. symbol() takes a length and a
 * shift from system calls and passes them to decodeChars. decodeChars decodes chars in pairs
 * against the one-entry KEY table, holding CharDecoder's lock around the shared static fields.
 * turn and step are static counters advanced modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.SystemClock;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

public final class IdentityCheck extends ComparisonExpression {
    public static int step;
    public static int turn = 1;
    /**
     * KEY is the substitution table, indexed as row * 1 + column.
     */
    public static final char[] KEY = {'='};

    public IdentityCheck(Expression left, Expression right, Environment environment) {
        super(left, right, environment);
    }

    @Override
    public final String symbol() {
        int next = turn + 21;
        step = next % 128;
        int length;
        int shift;
        // Both branches derive length and shift from the sign of SystemClock.elapsedRealtime() and
        // of a PointF length.
        if ((next % 2 != 0 ? 39 : 27) != 27) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            length = 0 - (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
            float pointLength = PointF.length(2.0F, 0.0F);
            shift = 24 >> (pointLength > 2.0F ? 1 : pointLength == 2.0F ? 0 : -1);
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1;
            float pointLength = PointF.length(0.0F, 0.0F);
            shift = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 92;
        }
        String decodeChars = decodeChars(length, (byte) shift).intern();
        int after = step + 53;
        turn = after % 128;
        int parity = after % 2;
        return decodeChars;
    }

    @Override
    public final boolean compareStrings(String left, String right) {
        int next = step + 11;
        turn = next % 128;
        int parity = next % 2;
        // This is case-sensitive value equality, and a null left operand throws
        // NullPointerException.
        boolean equals = left.equals(right);
        int after = turn + 7;
        step = after % 128;
        int afterParity = after % 2;
        return equals;
    }

    @Override
    public final boolean isMatch(int comparison) {
        int next = turn + 99;
        int wrapped = next % 128;
        step = wrapped;
        int parity = next % 2;
        // Only an exact 0 counts as a match, so 1 or -1 returns false.
        if ((comparison == 0 ? 1 : 0) != 0) {
            wrapped += 103;
            turn = wrapped % 128;
            if ((wrapped % 2 == 0 ? 17 : 87) != 17) {
                return true;
            }
            int trap = 39 / 0;
            return true;
        }
        return false;
    }

    @Override
    public final boolean compareObjects(Object obj, Object other) {
        int current = turn;
        int next = current + 33;
        step = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            // This uses reference identity, so two distinct Integer objects that both hold 1000
            // are not identical.
            if ((obj == other ? 0 : 1) == 1) {
                return false;
            }
        } else {
            int trap = 22 / 0;
            if ((obj == other ? 0 : 1) != 0) {
                return false;
            }
        }
        current += 121;
        step = current % 128;
        if (current % 2 != 0) {
            int trap = 39 / 0;
        }
        return true;
    }

    // Decodes character pairs through the substitution table in KEY.
    public static String decodeChars(int length, byte shift) {
        // decodeChars reads its input from this array, one char per output position.
        char[] encoded = "\u0099\u0099".toCharArray();
        String s;
        synchronized (CharDecoder.LOCK) {
            char[] table = KEY;
            char[] chars = new char[length];
            // For an odd length, the last char is decoded alone by subtracting shift, and the pair
            // loop covers only the even prefix; length 3 decodes index 2 here and then the pair
            // 0–1.
            if (length % 2 != 0) {
                length--;
                chars[length] = (char) (encoded[length] - shift);
            }
            if (length > 1) {
                CharDecoder.index = 0;
                while (true) {
                    int position = CharDecoder.index;
                    if (position >= length) {
                        break;
                    }
                    CharDecoder.first = encoded[position];
                    CharDecoder.second = encoded[CharDecoder.index + 1];
                    // A pair of equal chars is decoded by subtracting shift from both.
                    if (CharDecoder.first == CharDecoder.second) {
                        chars[CharDecoder.index] = (char) (CharDecoder.first - shift);
                        chars[CharDecoder.index + 1] = (char) (CharDecoder.second - shift);
                    } else {
                        // x % 1 is always 0, so both columns are 0 and the row equals the char
                        // code.
                        CharDecoder.firstRow = CharDecoder.first / 1;
                        CharDecoder.firstColumn = CharDecoder.first % 1;
                        CharDecoder.secondRow = CharDecoder.second / 1;
                        CharDecoder.secondColumn = CharDecoder.second % 1;
                        if (CharDecoder.firstColumn == CharDecoder.secondColumn) {
                            CharDecoder.firstRow = j$$ExternalSyntheticOutline0.m(CharDecoder.firstRow, 1, 1, 1);
                            CharDecoder.secondRow = j$$ExternalSyntheticOutline0.m(CharDecoder.secondRow, 1, 1, 1);
                            // The slot is row * 1 + column, so the rows produced must lie inside
                            // KEY's bounds.
                            int firstSlot = CharDecoder.firstRow * 1 + CharDecoder.firstColumn;
                            int secondSlot = CharDecoder.secondRow * 1 + CharDecoder.secondColumn;
                            int target = CharDecoder.index;
                            chars[target] = table[firstSlot];
                            chars[target + 1] = table[secondSlot];
                        } else if (CharDecoder.firstRow == CharDecoder.secondRow) {
                            CharDecoder.firstColumn = j$$ExternalSyntheticOutline0.m(CharDecoder.firstColumn, 1, 1, 1);
                            CharDecoder.secondColumn = j$$ExternalSyntheticOutline0.m(CharDecoder.secondColumn, 1, 1, 1);
                            int firstSlot = CharDecoder.firstRow * 1 + CharDecoder.firstColumn;
                            int secondSlot = CharDecoder.secondRow * 1 + CharDecoder.secondColumn;
                            int target = CharDecoder.index;
                            chars[target] = table[firstSlot];
                            chars[target + 1] = table[secondSlot];
                        } else {
                            // In this case each char takes its own row and the other char's
                            // column.
                            int firstSlot = CharDecoder.firstRow * 1 + CharDecoder.secondColumn;
                            int secondSlot = CharDecoder.secondRow * 1 + CharDecoder.firstColumn;
                            int target = CharDecoder.index;
                            chars[target] = table[firstSlot];
                            chars[target + 1] = table[secondSlot];
                        }
                    }
                    // The index moves two places because each pass writes two chars.
                    CharDecoder.index += 2;
                }
            }
            s = new String(chars);
        }
        return s;
    }
}
