/*
 * Supplies the GDT SDK's identifying data through the DataProvider methods: a cache key, version
 * and build strings, a key/value pair and the GDTAdSdk class. Each string is produced by decodeAlt
 * and interned. Each accessor also advances the static phase and sequence counters modulo 128, so
 * their values depend on the order of calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtDataProvider implements DataProvider {
    public static int phase = 1;
    public static int sequence;

    @Override
    public final BaseAdapter getCacheKey() {
        AdClassResolver adClassResolver = new AdClassResolver(decodeAlt(7 - Drawable.resolveOpacity(0, 0), "").intern());
        int i = sequence + 103;
        phase = i % 128;
        int i2 = i % 2;
        return adClassResolver;
    }

    @Override
    public final String getVersion() {
        int i = sequence + 45;
        phase = i % 128;
        int i2 = i % 2;
        String intern = decodeAlt(31 - TextUtils.indexOf("", ""), "").intern();
        int i4 = sequence + 101;
        phase = i4 % 128;
        if ((i4 % 2 == 0 ? 6 : 79) != 79) {
            int i5 = 75 / 0;
        }
        return intern;
    }

    @Override
    public final String getBuild() {
        int i = phase + 31;
        sequence = i % 128;
        String intern = decodeAlt((i % 2 != 0 ? 0 : 1) != 1 ? 53 >> TextUtils.getOffsetBefore("", 1)
                : TextUtils.getOffsetBefore("", 0) + 7, "").intern();
        int i2 = sequence + 11;
        phase = i2 % 128;
        int i3 = i2 % 2;
        return intern;
    }

    @Override
    public final EncodedValue.CharKeyedValue getDataPair() {
        EncodedValue.CharKeyedValue encodedValue = new EncodedValue.CharKeyedValue(decodeAlt(18 - (ViewConfiguration.getPressedStateDuration() >> 16), "").intern(), 
                decodeAlt(3 - View.MeasureSpec.getSize(0), "").intern());
        int i = sequence + 49;
        phase = i % 128;
        int i2 = i % 2;
        return encodedValue;
    }

    @Override
    public final Class getSdkClass() {
        int i = phase;
        // Example: with phase at 60, i1 is 179 and sequence becomes 51.
        int i1 = i + 119;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        Class<GDTAdSdk> cls = GDTAdSdk.class;
        int i3 = i + 121;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return cls;
    }

    // Decodes an obfuscated string literal with 16 rounds per two-char block.
    public static String decodeAlt(int length, String input) {
        char[] chars = input.toCharArray();
        synchronized (DecodeState6.lock) {
            char[] result = new char[chars.length];
            // DecodeState6.index is a static cursor that
            // UnityDataProvider.FallbackDataProvider.decodeXor also uses, so both decoders must
            // hold this same lock while they run.
            DecodeState6.index = 0;
            char[] block = new char[2];
            while(true) {
                int i = DecodeState6.index;
                if (i < chars.length) {
                    block[0] = chars[i];
                    // Chars are read two at a time, so the input length must be even.
                    block[1] = chars[i + 1];
                    int i2 = 58224;
                    // Each round subtracts from the second char a mix of the first char, its
                    // shifts and the running sum, then does the same to the first char using the
                    // new second char; the sum drops by 40503 per round, e.g. 58224 - 40503 =
                    // 17721 after round one.
                    for (int j = 0; j < 16; j++) {
                        block[1] = (char) (block[1] - ((block[0] + i2) ^ ((block[0] << 4) + 47999) ^ ((block[0] >>> 5) + 11165)));
                        block[0] = (char) (block[0] - (((block[1] >>> 5) + 31352) ^ ((block[1] + i2) ^ ((block[1] << 4) + 53401))));
                        i2 -= 40503;
                    }
                    result[DecodeState6.index] = block[0];
                    result[DecodeState6.index + 1] = block[1];
                    DecodeState6.index += 2;
                } else {
                    break;
                }
            }
            // Only the first length chars are returned, so length must not exceed the input
            // length.
            return new String(result, 0, length);
        }
    }
}
