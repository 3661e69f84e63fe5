/*
 * Comparison node for which only numeric comparison yields a result: CompareExpression.evaluate
 * tries BigDecimal comparison first, and when that fails both fallbacks here end by throwing a
 * RuntimeException. Subclasses still supply isMatch, which decides the outcome for numeric
 * operands. decryptKeyed runs the same block decoding as BinaryExpression2.decryptKeyed but with
 * its own key table, under the same BlockCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class ComparatorBase extends CompareExpression {
    public static final int[] sEmptyKeys = new int[0];

    public ComparatorBase(Expression left, Expression right, KeyIndex keyIndex) {
        super(left, right, keyIndex);
    }

    @Override
    public final boolean compareObjects(Object left, Object right) {
        // Reached when at least one operand does not parse as a BigDecimal and the two are not
        // both Strings; the message text is built around both operands.
        StringBuilder builder = new StringBuilder();
        String text = decryptKeyed(15 - TextUtils.getOffsetBefore("", 0), new int[]{}).intern();
        builder.append(text);
        builder.append(left);
        int[] separator = {};
        text = decryptKeyed(5 - (Process.myTid() >> 22), separator).intern();
        builder.append(text);
        builder.append(right);
        // The fallback runs inside CompareExpression's catch block, so this exception leaves
        // evaluate and reaches the caller of the comparison.
        throw new RuntimeException(builder.toString());
    }

    @Override
    public final boolean compareStrings(String left, String right) {
        // Reached when both operands are Strings and at least one is not numeric, e.g. "abc"
        // against "abd".
        StringBuilder builder = new StringBuilder();
        String text = decryptKeyed(14 - TextUtils.lastIndexOf("", '0'), new int[]{}).intern();
        builder.append(text);
        builder.append(left);
        int[] separator = {};
        text = decryptKeyed((ViewConfiguration.getEdgeSlop() >> 16) + 5, separator).intern();
        builder.append(text);
        builder.append(right);
        throw new RuntimeException(builder.toString());
    }

    // Decodes an obfuscated string with a 16-round block cipher keyed by sEmptyKeys.
    public static String decryptKeyed(int length, int[] data) {
        // Same algorithm as BinaryExpression2.decryptKeyed, sharing BlockCipherState.lock and its
        // static fields; only the key table differs.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] keys = (int[]) sEmptyKeys.clone();
            BlockCipherState.index = 0;
            while (true) {
                int position = BlockCipherState.index;
                if (position >= data.length) {
                    return new String(output, 0, length);
                }
                int first = data[position];
                char highLeft = block[0] = (char) (first >> 16);
                char lowLeft = block[1] = (char) first;
                position++;
                int second = data[position];
                char highRight = block[2] = (char) (second >> 16);
                char lowRight = block[3] = (char) second;
                BlockCipherState.left = (highLeft << 16) + lowLeft;
                BlockCipherState.right = (highRight << 16) + lowRight;
                BlockCipherState.mixKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int held = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = held;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int leftValue = BlockCipherState.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = BlockCipherState.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                BlockCipherState.mixKeys(keys);
                int blockIndex = BlockCipherState.index;
                int outIndex = blockIndex << 1;
                output[outIndex] = block[0];
                output[outIndex + 1] = block[1];
                output[outIndex + 2] = block[2];
                output[outIndex + 3] = block[3];
                BlockCipherState.index = blockIndex + 2;
            }
        }
    }
}
