package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * String comparison node whose isMatch accepts any result of at least 0, so 0 and 5 give true
 * while -1 gives false. symbol() decrypts two 32-bit words as one block through a 16-round Feistel
 * network, using a per-call copy of KEY_TABLE and BlockCipher's static state under its lock.
 */
public final class SeedText extends StringBinaryExpression {
    public static int turn = 1;
    public static int step;
    public static final int[] KEY_TABLE = {};

    public SeedText(Expression left, Expression right, Environment environment) {
        super(left, right, environment);
    }

    @Override
    public final String symbol() {
        int next = step + 5;
        turn = next % 128;
        int parity = next % 2;
        int[] encoded = {-1359001093, -701061096};
        // A double-tap timeout below 65536 ms shifts to 0, which leaves length at 2.
        int length = 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        String s;
        // Decodes the operator symbol with a 16-round Feistel network.
        synchronized (BlockCipher.LOCK) {
            char[] block = new char[4];
            char[] output = new char[4];
            // The table is cloned on each call, so whatever scheduleKeys does to keys leaves
            // KEY_TABLE unchanged.
            int[] keys = KEY_TABLE.clone();
            BlockCipher.index = 0;
            while (true) {
                int position = BlockCipher.index;
                // The loop runs once, because the index jumps by 2 and encoded holds two words.
                if (position >= 2) {
                    break;
                }
                int word = encoded[position];
                // Each int is split into its high and low 16-bit halves, which are then joined
                // into the left and right words.
                char first = block[0] = (char) (word >> 16);
                char second = block[1] = (char) word;
                position++;
                int nextWord = encoded[position];
                char third = block[2] = (char) (nextWord >> 16);
                char fourth = block[3] = (char) nextWord;
                BlockCipher.left = (first << 16) + second;
                BlockCipher.right = (third << 16) + fourth;
                BlockCipher.scheduleKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with that round's key, passes it through roundFunction,
                    // XORs the result into right, and then swaps the halves.
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int previousLeft = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = previousLeft;
                }
                // This swap undoes the last round's swap, and keys 16 and 17 are then applied, so
                // keys needs at least 18 entries.
                int swapped = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swapped;
                BlockCipher.right = swapped ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftValue = BlockCipher.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = BlockCipher.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                BlockCipher.scheduleKeys(keys);
                int current = BlockCipher.index;
                // offset is index * 2, so the block starting at word 0 fills output[0..3].
                int offset = current << 1;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
                BlockCipher.index = current + 2;
            }
            // Only the first length chars of the four decrypted ones are kept.
            s = new String(output, 0, length);
        }
        String interned = s.intern();
        int after = step + 27;
        turn = after % 128;
        if ((after % 2 == 0 ? 31 : 77) == 31) {
            throw null;
        }
        return interned;
    }

    @Override
    public final boolean isMatch(int comparison) {
        int next = turn + 15;
        int wrapped = next % 128;
        step = wrapped;
        int parity = next % 2;
        // Zero counts as a match, as does any positive result.
        if ((comparison >= 0 ? 70 : 51) != 51) {
            wrapped += 39;
            turn = wrapped % 128;
            int nextParity = wrapped % 2;
            return true;
        }
        return false;
    }
}
