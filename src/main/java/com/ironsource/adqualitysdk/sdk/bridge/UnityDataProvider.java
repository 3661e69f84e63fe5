/*
 * Supplies Unity Ads identifying data through two DataProvider classes. The outer provider decodes
 * its strings with decodePlayfair, a pairwise lookup in the 5x5 alphabet table, and reports
 * UnityServices as its SDK class. The nested fallback first asks ProviderChecker whether the outer
 * provider is available and decodes its strings with decodeXor; it reports a version and the
 * AdUnitActivity class only when that check fails, and null when it succeeds. Every accessor steps
 * the static phase and sequence counters modulo 128, so their values depend on call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityDataProvider implements DataProvider {
    public static int sequence;
    public static int phase = 1;
    /**
     * decodePlayfair reads this table as 5 rows of 5, at index row * 5 + column.
     */
    public static final char[] alphabet = {};

    @Override
    public final BaseAdapter getCacheKey() {
        UnityCacheKey unityCacheKey = new UnityCacheKey(decodePlayfair("", 8 - TextUtils.indexOf("", "", 0, 0), (byte) (TextUtils.getOffsetAfter("", 0) + 8)).intern());
        // Example: with phase at 20, i3 is 135 and sequence becomes 7.
        int i3 = phase + 115;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return unityCacheKey;
    }

    @Override
    public final String getVersion() {
        int i = sequence + 75;
        phase = i % 128;
        int i2 = i % 2;
        float minVolume = AudioTrack.getMinVolume();
        // The level argument is 34 plus the sign of the minimum track volume, which is -1, 0 or 1.
        String intern = decodePlayfair("", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 34, (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 28)).intern();
        int i3 = phase + 121;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return intern;
    }

    @Override
    public final String getBuild() {
        int i = sequence + 91;
        phase = i % 128;
        int i2 = i % 2;
        String intern = decodePlayfair("", 7 - ExpandableListView.getPackedPositionChild(0L), (byte) (ImageFormat.getBitsPerPixel(0) + 9)).intern();
        int i3 = phase + 11;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return intern;
    }

    @Override
    public final EncodedValue.CharKeyedValue getDataPair() {
        // Builds the pair from two decoded strings, each with its own length and its own shift
        // key.
        EncodedValue.CharKeyedValue entry = new EncodedValue.CharKeyedValue(decodePlayfair("", 19 - TextUtils.indexOf("", "", 0, 0), (byte) (62 - Color.green(0))).intern(), 
                decodePlayfair("", 3 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) (48 - Color.blue(0))).intern()
        );
        int i = phase + 95;
        sequence = i % 128;
        if (i % 2 != 0) {
            int i2 = 28 / 0;
        }
        return entry;
    }

    @Override
    public final Class getSdkClass() {
        int i = phase;
        int i1 = i + 63;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        Class<UnityServices> cls = UnityServices.class;
        int i3 = i + 41;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return cls;
    }

    // Decodes an obfuscated string literal pair by pair through a 5x5 table.
    public static String decodePlayfair(String text, int level, byte key) {
        char[] chars = text.toCharArray();
        // The lock guards the static PairDecodeState fields, which the loop uses as its cursor and
        // scratch space.
        synchronized (PairDecodeState.lock) {
            char[] table = UnityDataProvider.alphabet;
            char[] result = new char[level];
            // With an odd level, the last char has no partner, so it is shifted down by key alone.
            // Level then drops by one so the pair loop sees an even count; e.g. level 5 decodes
            // index 4 here, and pairs 0-1 and 2-3 below.
            if (level % 2 != 0) {
                int i = (level = level - 1);
                result[i] = (char) (chars[i] - key);
            }
            if (level > 1) {
                for (PairDecodeState.index = 0; PairDecodeState.index < level; PairDecodeState.index += 2) {
                    PairDecodeState.first = chars[PairDecodeState.index];
                    PairDecodeState.second = chars[PairDecodeState.index + 1];
                    // Two equal chars cannot be placed as a pair in the table, so each is only
                    // shifted down by key.
                    if (PairDecodeState.first == PairDecodeState.second) {
                        result[PairDecodeState.index] = (char) (PairDecodeState.first - key);
                        result[PairDecodeState.index + 1] = (char) (PairDecodeState.second - key);
                    } else {
                        // Each char value is a table position, with row = value / 5 and column =
                        // value % 5, so values must stay below 25.
                        PairDecodeState.row1 = PairDecodeState.first / 5;
                        PairDecodeState.col1 = PairDecodeState.first % 5;
                        PairDecodeState.row2 = PairDecodeState.second / 5;
                        PairDecodeState.col2 = PairDecodeState.second % 5;
                        if (PairDecodeState.col1 == PairDecodeState.col2) {
                            // When both chars share a column, each moves up one row, and row 0
                            // wraps to 4; e.g. chars 7 and 12 (column 2, rows 1 and 2) become
                            // table[2] and table[7].
                            PairDecodeState.row1 = ((PairDecodeState.row1 - 1) + 5) % 5;
                            PairDecodeState.row2 = ((PairDecodeState.row2 - 1) + 5) % 5;
                            int i2 = (PairDecodeState.row1 * 5) + PairDecodeState.col1;
                            int i3 = (PairDecodeState.row2 * 5) + PairDecodeState.col2;
                            result[PairDecodeState.index] = table[i2];
                            result[PairDecodeState.index + 1] = table[i3];
                        } else if (PairDecodeState.row1 == PairDecodeState.row2) {
                            // When both chars share a row, each moves left one column, and column
                            // 0 wraps to 4.
                            PairDecodeState.col1 = ((PairDecodeState.col1 - 1) + 5) % 5;
                            PairDecodeState.col2 = ((PairDecodeState.col2 - 1) + 5) % 5;
                            int i4 = (PairDecodeState.row1 * 5) + PairDecodeState.col1;
                            int i5 = (PairDecodeState.row2 * 5) + PairDecodeState.col2;
                            result[PairDecodeState.index] = table[i4];
                            result[PairDecodeState.index + 1] = table[i5];
                        } else {
                            // Otherwise the chars are opposite corners of a rectangle and each
                            // takes the other's column; e.g. 1 (row 0, column 1) and 8 (row 1,
                            // column 3) become table[3] and table[6].
                            int i6 = (PairDecodeState.row1 * 5) + PairDecodeState.col2;
                            int i7 = (PairDecodeState.row2 * 5) + PairDecodeState.col1;
                            result[PairDecodeState.index] = table[i6];
                            result[PairDecodeState.index + 1] = table[i7];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    /**
     * Stands in for UnityDataProvider: its version and SDK class are reported only when the outer
     * provider is not available.
     */
    public static final class FallbackDataProvider implements DataProvider {
        public static int phase = 1;
        public static int sequence;

        /**
         * Builds a new outer provider and returns whether ProviderChecker finds it available.
         */
        public static boolean isSupported() {
            boolean supported = ProviderChecker.isAvailable(new UnityDataProvider());
            int i = phase + 101;
            sequence = i % 128;
            int i2 = i % 2;
            return supported;
        }

        @Override
        public final BaseAdapter getCacheKey() {
            UnityCacheKey.UnityCacheKeyFallback unityCacheKeyFallback = new UnityCacheKey.UnityCacheKeyFallback(
                    decodeXor(8 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern());
            int i = sequence + 33;
            phase = i % 128;
            int i2 = i % 2;
            return unityCacheKeyFallback;
        }

        @Override
        public final String getVersion() {
            boolean isSupported = isSupported();
            // i stays 14 when the outer provider is unavailable, which leads to the decoded
            // version; 22 means it is available, and the method returns null.
            int i = 14;
            if (isSupported) {
                i = 22;
            }
            if (i != 22) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                // The length is 46 minus the sign of complexToFraction's result.
                String intern = decodeXor(46 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), "").intern();
                int i2 = phase + 113;
                sequence = i2 % 128;
                int i3 = i2 % 2;
                return intern;
            }
            int i4 = phase + 117;
            sequence = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }

        @Override
        public final String getBuild() {
            int i = sequence + 29;
            phase = i % 128;
            String intern = decodeXor((i % 2 == 0 ? 0 : 1) != 0 ? 8 - TextUtils.indexOf("", "") : 18 / TextUtils.indexOf("", ""), "").intern();
            int i5 = phase + 57;
            sequence = i5 % 128;
            int i6 = i5 % 2;
            return intern;
        }

        @Override
        public final EncodedValue.CharKeyedValue getDataPair() {
            EncodedValue.CharKeyedValue entry = new EncodedValue.CharKeyedValue(decodeXor(19 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern(), decodeXor(3 - (ViewConfiguration.getTapTimeout() >> 16), "").intern());
            int i = sequence + 57;
            phase = i % 128;
            if ((i % 2 == 0 ? 79 : 51) != 51) {
                int i2 = 84 / 0;
            }
            return entry;
        }

        @Override
        public final Class getSdkClass() {
            int i = sequence + 3;
            phase = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                isSupported();
                throw null;
            }
            // When the outer provider is available this provider reports no class; otherwise it
            // reports AdUnitActivity.
            if (isSupported()) {
                int i2 = phase + 113;
                sequence = i2 % 128;
                int i3 = i2 % 2;
                return null;
            }
            return AdUnitActivity.class;
        }

        // Decodes an obfuscated string literal with 16 rounds per two-char block.
        public static String decodeXor(int space, String content) {
            char[] chars = content.toCharArray();
            // This shares DecodeState6's lock and index with GdtDataProvider.decodeAlt, so the two
            // decoders never run at the same time.
            synchronized (DecodeState6.lock) {
                char[] result = new char[chars.length];
                DecodeState6.index = 0;
                char[] block = new char[2];
                while (true) {
                    int i = DecodeState6.index;
                    if (i < chars.length) {
                        block[0] = chars[i];
                        block[1] = chars[i + 1];
                        int i3 = 58224;
                        // The round structure and the sum schedule match decodeAlt (start 58224,
                        // minus 40503 per round); only the four mixing constants differ.
                        for (int i4 = 0; i4 < 16; i4++) {
                            char c = block[1];
                            char c2 = block[0];
                            char c3 = (char) (c - ((c2 + i3) ^ ((c2 << 4) + 59859) ^ ((c2 >>> 5) + 24996)));
                            block[1] = c3;
                            block[0] = (char) (c2 - (((c3 >>> 5) + 17393) ^ ((c3 + i3) ^ ((c3 << 4) + 37702))));
                            i3 -= 40503;
                        }
                        int i5 = DecodeState6.index;
                        result[i5] = block[0];
                        result[i5 + 1] = block[1];
                        DecodeState6.index = i5 + 2;
                    } else {
                        // Returns the first space chars, so space must not exceed the input
                        // length, which must be even because chars are read in pairs.
                        return new String(result, 0, space);
                    }
                }
            }
        }
    }
}
