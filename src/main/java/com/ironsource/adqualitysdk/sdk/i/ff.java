/*
 * Stores a String, passed through dq.ﾒ, together with a dj in the fd base. It prints that value
 * between two text fragments produced by the static unscrambler ｋ. ｋ runs a keyed mixer over four
 * slots under the h.ﻐ lock, and leaves its step index and last mixed value in h's static fields.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ff extends fd<String> {
    public ff(String value, dj keyIndex) {
        super(dq.ﾒ(value), keyIndex);
    }

    // Unscrambles the string from the two key arrays
    public static String ｋ(char substring, int view2RegionSize) {
        char[] createSurface = "".toCharArray();
        char[] key = "".toCharArray();
        char[] invokeHideSoftInputFromWMSExchange = "".toCharArray();
        synchronized (h.ﻐ) {
            // The arrays are cloned so the in-place slot updates below never alter the source
            // arrays between calls. substring is XORed into word slot 0, and view2RegionSize is
            // added to key slot 2.
            char[] word = (char[]) createSurface.clone();
            char[] key2 = (char[]) key.clone();
            word[0] = (char) (substring ^ word[0]);
            key2[2] += (char) view2RegionSize;
            int length = invokeHideSoftInputFromWMSExchange.length;
            char[] fullData = new char[length];
            h.ﾇ = 0;
            while (true) {
                int index = h.ﾇ;
                if (index >= length) {
                    return new String(fullData);
                }
                // Each step reads word slot index mod 4 and the key slot two ahead, then
                // overwrites the slot three ahead in both arrays. For index 5 that reads word 1
                // and key 3, and writes slot 0.
                int ahead = (index + 2) % 4;
                int behind = (index + 3) % 4;
                int product = word[index % 4] * 32718;
                char prior = key2[ahead];
                char mixed = (char) ((product + prior) % 65535);
                h.ﻛ = mixed;
                key2[behind] = (char) ((word[behind] * 32718 + prior) % 65535);
                word[behind] = mixed;
                int position = h.ﾇ;
                // XOR with 0L and 0 changes nothing, so only the mixed value, the data char and
                // 61004 shape each output char.
                fullData[position] = (char) (int) (mixed ^ invokeHideSoftInputFromWMSExchange[position] ^ 0L ^ 0 ^ 61004);
                h.ﾇ = position + 1;
            }
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append(ｋ((char) (5435 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1725124140).intern())
                .append(super.toString())
                .append(ｋ((char) (TextUtils.indexOf("", '0', 0) + 5436),
                        -1725124140 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())
                .toString();
    }
}
