/*
 * Holds one shared fe instance, built during class initialisation and returned by the synchronized
 * static accessor. toString rebuilds a text from the static byte table ﾇ under the k.ﱟ lock. The
 * evaluation override ignores its arguments and returns a fresh do_ built from null. The accessor,
 * toString and the override each advance the static counter pair ﮐ/ﱟ modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class fe extends dz {
    public static int ﮐ;
    public static byte[] ﾇ;
    public static final fe ﻐ;
    public static int ﱟ;

    static {
        ﱟ = 1;
        ﾇ = new byte[]{};
        ﻐ = new fe();
        int next = ﮐ + 35;
        // ﮐ is still 0 here, so ﱟ goes from 1 to 35.
        ﱟ = next % 128;
        int parity = next % 2;
    }

    public fe() {
        super(dj.ｋ("", -1));
    }

    /**
     * Advances ﮐ from ﱟ + 101 and returns the shared instance only when that sum is even; an odd
     * sum throws instead.
     */
    public static synchronized fe ﻐ() {
        int next = ﱟ + 101;
        ﮐ = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return ﻐ;
        }
        throw null;
    }

    @Override
    public final String toString() {
        int next = ﱟ + 71;
        ﮐ = next % 128;
        int parity = next % 2;
        short keyEventMax = (short) (android.os.Process.myPid() >> 22);
        int flag = 0;
        int fulfilledRequestMax = -1286082163 - TextUtils.getCapsMode("", 0, 0);
        int animatedLayoutSpring = -1110025816 - (ViewConfiguration.getTapTimeout() >> 16);
        byte DEFAULT_PRETTY_PRINT_INDENT = (byte) (-71 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and mRetainerConfig is -84. Adding 83
        // below gives -1, which selects the branch that reads the length from the table.
        int mRetainerConfig = -84 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        String decoded;
        // Rebuilds the string from the key bytes, walking them backwards
        synchronized (k.ﱟ) {
            StringBuilder sb = new StringBuilder();
            int count = mRetainerConfig + 83;
            int i;
            if (count == -1) {
                i = 1;
            } else {
                i = 0;
            }
            // For a count of -1, the real length is the table byte at 1286082163 +
            // fulfilledRequestMax, plus 83. Setting i to 1 shifts the start one byte higher, so
            // that length byte is not decoded as text.
            if (i != 0) {
                byte[] data = ﾇ;
                int index;
                try {
                    data.getClass();
                    index = 1286082163 + fulfilledRequestMax;
                } catch (Throwable th) {
                    throw new IllegalMonitorStateException();
                }
                count = (byte) (data[index] + 83);
            }
            if (count > 0) {
                // Reading starts at base + count - 2 + i and walks down count - 1 bytes. With base
                // 10 and count 4, it reads 12, 11, 10 when i is 0, or 13, 12, 11 when i is 1.
                k.ﾒ = fulfilledRequestMax + count - 2 + 1286082163 + i;
                k.ﾇ = DEFAULT_PRETTY_PRINT_INDENT;
                sb.append(k.ｋ = (char) (animatedLayoutSpring + 1110025926));
                k.ﻛ = k.ｋ;
                k.ﻐ = 1;
                while (k.ﻐ < count) {
                    byte[] data = ﾇ;
                    if (data == null) {
                        k.ﾒ--;
                        throw null;
                    }
                    byte current = data[k.ﾒ--];
                    sb.append(k.ｋ = (char) (k.ﻛ + ((byte) (current + keyEventMax) ^ k.ﾇ)));
                    k.ﻛ = k.ｋ;
                    k.ﻐ++;
                }
            }
            decoded = sb.toString();
        }
        String result = decoded.intern();
        int after = ﱟ + 87;
        ﮐ = after % 128;
        if ((after % 2 != 0 ? 1 : flag) != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final do_ ﻐ(dp scope, ch ctx) {
        do_ result = new do_(null);
        int next = ﱟ + 115;
        ﮐ = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return result;
    }
}
