/*
 * Supplies the AwesomeAds SDK's identifying data through the DataProvider methods: a cache key,
 * version and build strings, a key/value pair and the AwesomeAds entry class. Each string comes
 * from decodeCipher, which works on shared AwesomeAdsState fields under its lock, and is then
 * interned. Each accessor also steps the two static counters by adding a constant to one and
 * storing the sum modulo 128 in the other, so their values depend on call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsDataProvider implements DataProvider {
    public static int sequence;
    public static int phase = 1;

    @Override
    public final BaseAdapter getCacheKey() {
        AwesomeAdsCacheKey cacheKey = new AwesomeAdsCacheKey(decodeCipher(KeyEvent.normalizeMetaState(0) + 1, "").intern());
        int i3 = sequence + 19;
        // Example: with sequence at 120, i3 is 139 and phase becomes 11.
        phase = i3 % 128;
        int i4 = i3 % 2;
        return cacheKey;
    }

    @Override
    public final String getVersion() {
        int i = phase + 95;
        sequence = i % 128;
        if (i % 2 != 0) {
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The length argument is the sign of the process CPU time, so it is -1, 0 or 1.
        return decodeCipher(elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1), "").intern();
    }

    @Override
    public final String getBuild() {
        int i = phase + 93;
        sequence = i % 128;
        String intern = decodeCipher((i % 2 != 0 ? 87 : 90) != 90 ? KeyEvent.keyCodeFromString("") * 0
                : KeyEvent.keyCodeFromString("") + 1, "").intern();
        int i3 = sequence + 21;
        phase = i3 % 128;
        if ((i3 % 2 == 0 ? 25 : 47) != 47) {
            int i4 = 98 / 0;
        }
        return intern;
    }

    @Override
    public final EncodedValue.CharKeyedValue getDataPair() {
        EncodedValue.CharKeyedValue encodedValue = new EncodedValue.CharKeyedValue(
                decodeCipher(1 + (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern(), decodeCipher(-MotionEvent.axisFromString(""), "").intern()
        );
        int i = sequence + 103;
        phase = i % 128;
        int i2 = i % 2;
        return encodedValue;
    }

    @Override
    public final Class getSdkClass() {
        int i1 = phase;
        int i2 = i1 + 75;
        sequence = i2 % 128;
        if ((i2 % 2 != 0 ? 24 : 6) != 6) {
            Class<AwesomeAds> cls = AwesomeAds.class;
            throw null;
        }
        Class<AwesomeAds> cls = AwesomeAds.class;
        i1 += 17;
        sequence = i1 % 128;
        int i3 = i1 % 2;
        return cls;
    }

    // Decodes an obfuscated string literal; the first four expanded chars act as the key.
    public static String decodeCipher(int length, String input) {
        char[] chars = input.toCharArray();
        // The lock guards the static position and offset in AwesomeAdsState, which the loop uses
        // as its cursor; without it concurrent calls would overwrite each other's cursor.
        synchronized (AwesomeAdsState.lock) {
            char[] expanded = AwesomeAdsState.expand(-7982909713817618983L, chars, length);
            AwesomeAdsState.position = 4;
            while (true) {
                int i = AwesomeAdsState.position;
                if (i >= expanded.length) {
                    // The first four chars serve only as key and are left out, so an expanded
                    // array of 6 chars yields a 2-char string.
                    return new String(expanded, 4, expanded.length - 4);
                }
                AwesomeAdsState.offset = i - 4;
                int position = AwesomeAdsState.position;
                // Position % 4 picks one of the four key chars, and the offset times the constant
                // is cut to 16 bits by the char cast; e.g. position 6 uses key char 2 and offset
                // 2.
                expanded[position] = (char) (expanded[position] ^ expanded[position % 4] ^ AwesomeAdsState.offset * -7982909713817618983L);
                AwesomeAdsState.position++;
            }
        }
    }
}
