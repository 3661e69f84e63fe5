/*
 * Prints as a fixed text fragment that it unscrambles inline under the h.ﻐ lock, with the same
 * four-slot mixing as ff.ｋ but its own arrays and the constant 61284. Evaluation builds a do_ from
 * null and calls its ﻏ() before returning it. Both methods advance the static counter pair ﻐ/ﾇ
 * modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.text.TextUtils;
import android.util.TypedValue;

public final class fg extends fl {
    public static int ﻐ;
    public static int ﾇ = 1;

    @Override
    public final String toString() {
        int next = ﻐ + 77;
        ﾇ = next % 128;
        int parity = next % 2;
        char char0 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction with data 0 yields 0, so the sign term is 0 and i is 837052120; that
        // value is added into key slot 2.
        int i = 837052120 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        char[] key = "".toCharArray();
        char[] charArray = "".toCharArray();
        char[] charArray2 = "".toCharArray();
        String word2;
        // Unscrambles the string from the two key arrays
        synchronized (h.ﻐ) {
            char[] word = (char[]) key.clone();
            char[] key2 = (char[]) charArray.clone();
            word[0] = (char) (char0 ^ word[0]);
            key2[2] += (char) i;
            int length = charArray2.length;
            char[] fullData = new char[length];
            h.ﾇ = 0;
            while (true) {
                int index = h.ﾇ;
                if (index >= length) {
                    break;
                }
                int ahead = (index + 2) % 4;
                int behind = (index + 3) % 4;
                int product = word[index % 4] * 32718;
                char prior = key2[ahead];
                char mixed = (char) ((product + prior) % 65535);
                h.ﻛ = mixed;
                // Slot updates from each step feed the next, so every char depends on all earlier
                // steps and the chars cannot be produced out of order.
                key2[behind] = (char) ((word[behind] * 32718 + prior) % 65535);
                word[behind] = mixed;
                int position = h.ﾇ;
                fullData[position] = (char) (int) (mixed ^ charArray2[position] ^ 0L ^ 0 ^ 61284);
                h.ﾇ = position + 1;
            }
            word2 = new String(fullData);
        }
        String interned = word2.intern();
        int after = ﻐ + 5;
        ﾇ = after % 128;
        int afterParity = after % 2;
        return interned;
    }

    @Override
    public final do_ ﻐ(dp scope, ch ctx) {
        do_ result = new do_(null);
        result.ﻏ();
        int next = ﾇ + 7;
        ﻐ = next % 128;
        // The result is returned only when ﾇ + 7 is even; an odd sum throws.
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return result;
    }
}
