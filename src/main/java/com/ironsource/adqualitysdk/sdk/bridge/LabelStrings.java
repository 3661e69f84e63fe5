/*
 * Builds a handful of fixed labels by running `decodeString` over embedded int tables and joining
 * strings around a separator character. The static initializer, the constructor and the `prefix`,
 * `suffix` and `tag` fields each decode while the class or an instance is set up. `concat` puts
 * the separator between two strings, and `concatWithPrefix` and `concatWithSuffix` call it with
 * the instance's decoded `prefix` or `suffix`. Every method also advances the shared counters
 * `stepIndex` and `sequenceSeed`, which are kept in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class LabelStrings {


    /**
     * Decodes an eight-int table and interns it, then throws the result away.
     * `ExpandableListView.getPackedPositionType(0)` is the group type 0, so 15 of the 16 decoded
     * chars are kept.
     */
    public LabelStrings() {
        decodeString(15 - ExpandableListView.getPackedPositionType(0), new int[]{-837212620, 740543300, -608939108, 763999270, -799844215, 1579261887, -1860696391, -1731581548}).intern();
    }

    /**
     * Returns `str`, then a separator, then `number`, with a null on either side treated as an
     * empty string. For example, ("a", null) gives "a" followed by only the separator.
     */
    public static String concat(String str, String number) {
        if (str == null) {
            str = "";
        }
        StringBuilder sb = new StringBuilder().append(str);
        // The sign of the process CPU time sets the separator's length: 1 char of the decoded
        // two-int table when the time is positive, 0 chars when it is zero.
        long elapsedCpuTime = Process.getElapsedCpuTime();
        StringBuilder append = sb.append(decodeString((elapsedCpuTime > 0 ? 1 : (elapsedCpuTime == 0 ? 0 : -1)), new int[]{1055870468, -867829365}).intern());
        if (number == null) {
            number = "";
        } else {
            // This counter update runs only for a non-null `number`, and its parity result is
            // never read.
            int state = stepIndex + 109;
            sequenceSeed = state % 128;
            int remainder = state % 2;
        }
        String append2 = append.append(number).toString();
        int state2 = stepIndex + 77;
        sequenceSeed = state2 % 128;
        if (state2 % 2 == 0) {
            throw null;
        }
        return append2;
    }

    /**
     * Decodes the same table the constructor uses; the counter's parity picks which length
     * expression is passed.
     */
    public static String getDefaultLabel() {
        int state = stepIndex + 79;
        sequenceSeed = state % 128;
        return (state % 2 == 0 ? decodeString(50 / TextUtils.getOffsetAfter("", 1), new int[]{-837212620, 740543300, -608939108, 763999270, -799844215, 1579261887, -1860696391, -1731581548}) : decodeString(15 + TextUtils.getOffsetAfter("", 0), new int[]{-837212620, 740543300, -608939108, 763999270, -799844215, 1579261887, -1860696391, -1731581548})).intern();
    }

    /**
     * Returns the decoded `prefix` and moves both counters, first `stepIndex` from `sequenceSeed`,
     * then back again.
     */
    public final String getPrefix() {
        int state = sequenceSeed + 103;
        stepIndex = state % 128;
        if (state % 2 != 0) {
            int trap = 3 / 0;
        }
        int state2 = stepIndex + 69;
        sequenceSeed = state2 % 128;
        if (state2 % 2 == 0) {
            throw null;
        }
        return this.prefix;
    }

    public final String getTag() {
        int state = stepIndex + 1;
        sequenceSeed = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return this.tag;
    }

    /**
     * Joins the decoded `suffix` and `str` through `concat`, so `str` comes after the separator.
     * The marker value only chooses a branch after the join.
     */
    public final String concatWithSuffix(String str) {
        String concat;
        int state = stepIndex + 115;
        sequenceSeed = state % 128;
        int marker = state % 2 == 0 ? 48 : '\n';
        concat = concat(this.suffix, str);
        if (marker == '0') {
            int trap = 52 / 0;
        }
        int state2 = sequenceSeed + 55;
        stepIndex = state2 % 128;
        int remainder = state2 % 2;
        return concat;
    }

    /**
     * Same as `concatWithSuffix`, but with the decoded `prefix` as the left side.
     */
    public final String concatWithPrefix(String str) {
        int state = stepIndex + 75;
        sequenceSeed = state % 128;
        if (state % 2 == 0) {
            concat(this.prefix, str);
            throw null;
        }
        String concat = concat(this.prefix, str);
        int state2 = stepIndex + 49;
        sequenceSeed = state2 % 128;
        int remainder = state2 % 2;
        return concat;
    }

    // Decodes an obfuscated string, keeping the first length characters.
    public static String decodeString(int length, int[] data) {
        // The lock is required because `blockIndex`, `left` and `right` are static fields of
        // `BlockCipher`, so two threads decoding at once would overwrite each other's state.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so an eight-int table gives 16 chars. `data` must have an
            // even length, because each step reads `data[i+1]`.
            char[] output = new char[(data.length << 1)];
            // Works on a copy, so whatever `transform` does to the key array never reaches the
            // shared `keyWords`.
            int[] keys = (int[]) keyWords.clone();
            BlockCipher.blockIndex = 0;
            while (BlockCipher.blockIndex < data.length) {
                block[0] = (char) (data[BlockCipher.blockIndex] >> 16);
                block[1] = (char) data[BlockCipher.blockIndex];
                block[2] = (char) (data[BlockCipher.blockIndex + 1] >> 16);
                block[3] = (char) data[BlockCipher.blockIndex + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.transform(keys);
                // Runs 16 rounds, each XORing the left half with `keys[round]` and the right half
                // with `mix(left)`, then swapping the two halves. After the loop one more swap and
                // the XORs with `keys[16]` and `keys[17]` complete the block, so all 18 key words
                // are used.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= keys[round];
                    BlockCipher.right ^= BlockCipher.mix(BlockCipher.left);
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= keys[16];
                BlockCipher.left ^= keys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.transform(keys);
                // Two input ints become four output chars at offset `blockIndex*2`, so index 2
                // writes `output[4..7]`.
                output[BlockCipher.blockIndex << 1] = block[0];
                output[(BlockCipher.blockIndex << 1) + 1] = block[1];
                output[(BlockCipher.blockIndex << 1) + 2] = block[2];
                output[(BlockCipher.blockIndex << 1) + 3] = block[3];
                BlockCipher.blockIndex += 2;
            }
            // `length` must be no greater than `output.length`, otherwise the `String` constructor
            // throws.
            return new String(output, 0, length);
        }
    }

    /**
     * Eighteen key words, one for each of the 16 rounds plus the two final XORs, consumed only
     * through the clone in `decodeString`.
     */
    public static int[] keyWords = new int[]{1710090870, 1611094033, 1556597741, 1835638363, 32906767, -698192544, 489192776, -8384082, 63349389, 536636056, 875746827, -486213542, 1351342634, 1614521483, -130550756, -252743655, 1124160046, 1140778041};

    /**
     * Shared step counter, always stored as a value mod 128.
     */
    public static int stepIndex;

    /**
     * Second counter, updated in turn with `stepIndex`, also mod 128.
     */
    public static int sequenceSeed = 1;

    /**
     * `TextUtils.indexOf("", '0')` finds nothing and returns -1, so 35 of the 36 decoded chars are
     * kept.
     */
    public final String prefix = decodeString(TextUtils.indexOf("", '0') + 36, new int[]{-1118973714, -1778140983, -1500434621, 1467257211, 40572782, 1750744888, -982087171, 154744993, 422492724, 2122177415, -2095247614, -161180341, 1963969483, 1515170603, 1877615602, -1468756971, 1102089419, 956991144}).intern();
    /**
     * `Color.red(0)` is 0, so the length is 35, the same as `prefix`.
     */
    public final String suffix = decodeString(35 + Color.red(0), new int[]{-1118973714, -1778140983, -1500434621, 1467257211, 1001471703, -2007908364, -982087171, 154744993, 422492724, 2122177415, -2095247614, -161180341, 1963969483, 1515170603, 1877615602, -1468756971, 1102089419, 956991144}).intern();
    /**
     * `Color.rgb(0,0,0)` is -16777216, and -16777181 - (-16777216) = 35, so the length matches the
     * other two fields.
     */
    public final String tag = decodeString(-16777181 - Color.rgb(0, 0, 0), new int[]{-1118973714, -1778140983, -1500434621, 1467257211, 1908290145, -87410899, -982087171, 154744993, 422492724, 2122177415, -2095247614, -161180341, 1963969483, 1515170603, 1877615602, -1468756971, 1102089419, 956991144}).intern();

    static {
        // Decodes and interns a table when the class loads, discarding the string, then seeds
        // `stepIndex` from `sequenceSeed`: (1+113)%128 = 114.
        decodeString(15 - (ViewConfiguration.getTapTimeout() >> 16), new int[]{-1656722685, 1327706414, -295246101, -294175706, 1366534008, 1136047822, -761106185, 1134942154}).intern();
        int state = sequenceSeed + 113;
        stepIndex = state % 128;
        int remainder = state % 2;
    }
}
