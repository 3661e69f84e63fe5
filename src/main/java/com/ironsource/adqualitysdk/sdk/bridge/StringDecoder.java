/*
 * An adapter subclass whose decode method builds a short string by xoring entries of a static char
 * table with a mask and a position-dependent term, then interns it. The other overrides return an
 * empty header map, a readiness flag or null. Each method also steps the shared static counter and
 * index fields, which hold values in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;

public final class StringDecoder extends BaseAdapter {
    public static int counter = 1;
    public static int index;
    public static final char[] keyTable = "".toCharArray();

    public StringDecoder(String str) {
        super(str);
    }

    @Override
    public final HashMap getHeaders() {
        HashMap map = new HashMap<>();
        int next = counter + 3;
        index = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return map;
    }

    @Override
    public final boolean isReady() {
        int current = counter;
        int first = current + 19;
        index = first % 128;
        // ready is true when counter + 19 is even, that is when counter is odd; with counter 1 the
        // sum is 20, so ready is true.
        boolean ready = first % 2 == 0;
        int second = current + 75;
        index = second % 128;
        if (second % 2 != 0) {
            throw null;
        }
        return ready;
    }

    @Override
    public final String decode() {
        int next = index + 15;
        counter = next % 128;
        int parity = next % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The timeout contributes only its sign, -1, 0 or 1, so the mask is 21506, 21507 or 21508.
        char mask = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21507);
        int length = 6 - TextUtils.indexOf("", '0', 0);
        int size = View.MeasureSpec.getSize(0);
        String str;
        // The loop position lives in the static DecodeState2.position, so the whole build holds
        // DecodeState2.lock to stop concurrent decodes from overwriting each other's position.
        synchronized (DecodeState2.lock) {
            char[] chars = new char[length];
            DecodeState2.position = 0;
            while (DecodeState2.position < length) {
                // Each char is the table entry at size + position xored with the mask and with
                // position times a fixed 64-bit constant, cut to 16 bits by the char cast; at
                // position 0 that product is 0, so the first char is just the entry xor mask.
                chars[DecodeState2.position] = (char) (keyTable[size + DecodeState2.position] ^ mask ^ (((long) DecodeState2.position) * -424507864332394766L));
                DecodeState2.position++;
            }
            str = new String(chars);
        }
        // Interning makes equal decoded strings share one instance.
        String intern = str.intern();
        int after = index + 69;
        counter = after % 128;
        int afterParity = after % 2;
        return intern;
    }

    @Override
    public final Class resolveClass(String str) {
        int next = counter + 41;
        int nextIndex = next % 128;
        index = nextIndex;
        if (next % 2 != 0) {
            throw null;
        }
        nextIndex += 99;
        counter = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            throw null;
        }
        return null;
    }
}
