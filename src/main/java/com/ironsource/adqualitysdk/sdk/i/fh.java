/*
 * Prints as a text fragment unscrambled by its own static ｋ, which uses the same four-slot mixing
 * under the h.ﻐ lock with the constant 55844. toString derives ｋ's char and int seed in one of two
 * ways, chosen by the parity of ﻐ + 41. Evaluation builds a do_ from null, calls its ﱟ() and
 * returns it, advancing the counter pair ﻐ/ｋ.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.os.SystemClock;
import android.view.KeyEvent;

public final class fh extends fl {
    public static int ﻐ;
    public static int ｋ = 1;

    // Unscrambles the string from the two key arrays
    public static String ｋ(char substring, int view2RegionSize) {
        char[] KEY1 = "".toCharArray();
        char[] KEY2 = "".toCharArray();
        char[] DATA = "".toCharArray();
        synchronized (h.ﻐ) {
            char[] word = (char[]) KEY1.clone();
            char[] key2 = (char[]) KEY2.clone();
            word[0] = (char) (substring ^ word[0]);
            key2[2] += (char) view2RegionSize;
            int length = DATA.length;
            char[] fullData = new char[length];
            h.ﾇ = 0;
            while (true) {
                int index = h.ﾇ;
                if (index >= length) {
                    return new String(fullData);
                }
                int ahead = (index + 2) % 4;
                int behind = (index + 3) % 4;
                int product = word[index % 4] * 32718;
                char prior = key2[ahead];
                char mixed = (char) ((product + prior) % 65535);
                h.ﻛ = mixed;
                // key2[behind] is computed from the old word[behind] before that slot is
                // overwritten with mixed. Swapping these two lines would feed the new value into
                // the key.
                key2[behind] = (char) ((word[behind] * 32718 + prior) % 65535);
                word[behind] = mixed;
                int position = h.ﾇ;
                fullData[position] = (char) (int) (mixed ^ DATA[position] ^ 0L ^ 0 ^ 55844);
                h.ﾇ = position + 1;
            }
        }
    }

    @Override
    public final String toString() {
        int next = ﻐ + 41;
        ｋ = next % 128;
        char blockOfNoMarket;
        int substring1;
        // An odd sum takes the subtraction branch and an even one the shift branch. With a zero
        // meta state and an uptime above 1 ms, both branches yield the char 42994 and the seed 0,
        // since 1 - 1 and 0 >> 1 are both 0.
        if ((next % 2 == 0 ? 10 : 91) != 10) {
            blockOfNoMarket = (char) (42994 - KeyEvent.normalizeMetaState(0));
            long uptime = SystemClock.uptimeMillis();
            substring1 = 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        } else {
            blockOfNoMarket = (char) (42994 << KeyEvent.normalizeMetaState(0));
            long uptime = SystemClock.uptimeMillis();
            substring1 = 0 >> (uptime < 1L ? -1 : uptime == 1L ? 0 : 1);
        }
        return ｋ(blockOfNoMarket, substring1).intern();
    }

    @Override
    public final do_ ﻐ(dp scopeRegistry, ch context2) {
        do_ result = new do_(null);
        result.ﱟ();
        int next = ｋ + 81;
        ﻐ = next % 128;
        int parity = next % 2;
        return result;
    }
}
