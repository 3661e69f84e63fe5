/*
 * Base for expression nodes with two operands, left and right, both fixed at construction.
 * Subclasses read them through getLeft and getRight. equals and hashCode compare and combine both
 * operands, with a null operand equal only to null. toString joins their text with decoded
 * separators produced by decryptKeyed, which unpacks int pairs into chars under
 * BlockCipherState.lock. equals, hashCode, toString and both accessors also update the shared
 * static sCounter and sState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

public abstract class BinaryExpression2 extends Expression {
    /**
     * Shared by all subclasses' instances and rewritten by the accessors and value methods; each
     * write is a non-negative sum modulo 128.
     */
    public static int sCounter = 1;
    public static int sState;
    public static final int[] sKeys = new int[0];
    public final Expression left;
    public final Expression right;

    public BinaryExpression2(Expression left, Expression right, KeyIndex keyIndex) {
        super(keyIndex);
        this.left = left;
        this.right = right;
    }

    // Decodes an obfuscated string with a 16-round block cipher keyed by sKeys.
    public static String decryptKeyed(int length, int[] data) {
        // BlockCipherState keeps index, left and right in static fields, so the lock stops
        // concurrent decodes from mixing their halves.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int carries two chars, so the buffer holds twice as many chars as data has
            // ints; length then trims it, e.g. two ints give four chars and a length of 1 keeps
            // only the first.
            char[] output = new char[data.length << 1];
            int[] keys = (int[]) sKeys.clone();
            BlockCipherState.index = 0;
            while (true) {
                int position = BlockCipherState.index;
                if (position >= data.length) {
                    return new String(output, 0, length);
                }
                // Ints are consumed in pairs as one block, so data is expected to hold an even
                // count.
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
                // Sixteen rounds: left is xored with the round key and passed through
                // roundFunction, the result is xored into right, and the halves swap.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int held = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = held;
                }
                // Undoes the final round's swap, then keys 16 and 17 are xored into right and
                // left.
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
                // index advances two ints per block and outIndex is index times two, e.g. the
                // second block (index 2) fills output[4] through output[7].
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

    @Override
    public boolean equals(Object other) {
        int counter = sCounter;
        int next = counter + 61;
        sState = next % 128;
        if (this == other) {
            counter += 85;
            sState = counter % 128;
            return true;
        }

        // Runtime classes must match exactly, so two different subclasses with equal operands are
        // unequal.
        if (other != null && this.getClass() == other.getClass()) {
            BinaryExpression2 that = (BinaryExpression2) other;
            Expression otherLeft = that.left;
            Expression myLeft = this.left;
            // A null left equals only a null left, and a non-null left delegates to its own
            // equals.
            if (myLeft != null ? !myLeft.equals(otherLeft) : otherLeft != null) {
                return false;
            }

            Expression otherRight = that.right;
            Expression myRight = this.right;
            if (myRight != null) {
                boolean equal = myRight.equals(otherRight);
                int check = sCounter + 21;
                sState = check % 128;
                if (check % 2 != 0) {
                    int unused = 67 / 0;
                }

                return equal;
            }

            if (otherRight == null) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        Expression leftOperand = this.left;
        int rightHash = 0;
        int leftHash;
        if (leftOperand != null) {
            int counter = sCounter + 109;
            sState = counter % 128;
            leftHash = leftOperand.hashCode();
            counter = sCounter + 69;
            sState = counter % 128;
        } else {
            leftHash = 0;
        }

        // Result is 31 times the left hash plus the right hash, with nulls counting as 0; e.g.
        // hashes 3 and 4 give 97.
        int combined = leftHash * 31;
        Expression rightOperand = this.right;
        if (rightOperand != null) {
            int counter = sState + 41;
            sCounter = counter % 128;
            rightHash = rightOperand.hashCode();
        } else {
            int counter = sState + 83;
            sCounter = counter % 128;
        }

        return combined + rightHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output is left text, a decoded separator, right text, then a decoded suffix, each piece
        // produced by decryptKeyed.
        builder.append(this.getLeft().toString());
        int[] separator = new int[]{211428811, 1400594898};
        builder.append(decryptKeyed(1 - View.resolveSize(0, 0), separator).intern());
        builder.append(this.getRight().toString());
        int[] suffix = new int[]{501632855, -2128499869};
        builder.append(decryptKeyed(1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), suffix).intern());
        String text = builder.toString();
        int counter = sCounter + 47;
        sState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }

        return text;
    }

    public final Expression getLeft() {
        int counter = sCounter + 95;
        sState = counter % 128;
        boolean flag;
        if (counter % 2 != 0) {
            flag = true;
        } else {
            flag = false;
        }

        if (flag) {
            counter = 17 / 0;
        }

        counter = sCounter + 21;
        sState = counter % 128;
        byte marker;
        if (counter % 2 != 0) {
            marker = 35;
        } else {
            marker = 96;
        }

        Expression result = this.left;
        if (marker == 96) {
            return result;
        } else {
            marker = (byte) (37 / 0);
            return result;
        }
    }

    public final Expression getRight() {
        int counter = sState + 17;
        sCounter = counter % 128;

        counter = sCounter + 3;
        sState = counter % 128;
        byte marker;
        if (counter % 2 != 0) {
            marker = 72;
        } else {
            marker = 83;
        }

        if (marker != 83) {
            throw null;
        }

        return this.right;
    }
}
