/*
 * Abstract base for two-operand expressions. It holds the left and right operands and provides
 * structural equality, hashing and a printed form. Subclasses supply symbol(), which toString
 * places between the operands with a decoded string on each side. The static decode helper builds
 * those strings from a fixed key and an int seed, working under BlockDecodeState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;

public abstract class BinaryExpression extends Expression {
    // Counters driving the obfuscator's opaque branch predicates.
    public static int branchState;
    public static int branchSeed = 1;
    public final Expression left;
    public final Expression right;

    public BinaryExpression(Expression left, Expression right, Environment env) {
        super(env);
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object o) {
        int i1 = branchSeed + 47;
        int i2 = i1 % 128;
        branchState = i2;
        int i3 = i1 % 2;
        int i4 = 15;
        if ((this == o ? 0 : 1) != 1) {
            i2 += 11;
            branchSeed = i2 % 128;
            if ((i2 % 2 == 0 ? 13 : 73) != 73) {
                int i5 = 15 / 0;
            }
            return true;
        }
        if (o != null) {
            int i5 = i2 + 19;
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            // Compares with getClass() rather than a fixed class. Two different subclasses with
            // equal operands are therefore unequal, while two instances of the same subclass
            // compare by operands alone.
            if ((getClass() != o.getClass() ? 58 : 40) != 58) {
                BinaryExpression other = (BinaryExpression) o;
                Expression left = this.left;
                // Null-safe left comparison: a null left matches only a null left.
                int i6 = left == null ? 29 : i4;
                Expression otherLeft = other.left;
                if (i6 != 29) {
                    int i7 = branchSeed + 53;
                    branchState = i7 % 128;
                    int i8 = i7 % 2;
                    if (!left.equals(otherLeft)) {
                        return false;
                    }
                } else if ((otherLeft != null ? 1 : 0) != 0) {
                    return false;
                }
                Expression right = this.right;
                int i7 = right != null ? 0 : 1;
                Expression otherRight = other.right;
                // When right is null, the result is true only if the other right is also null.
                if (i7 != 0) {
                    if (otherRight == null) {
                        return true;
                    }
                    int i8 = branchSeed + 65;
                    branchState = i8 % 128;
                    int i9 = i8 % 2;
                    return false;
                }
                boolean equals = right.equals(otherRight);
                int i8 = branchState + 123;
                branchSeed = i8 % 128;
                if ((i8 % 2 == 0 ? 31 : 55) != 55) {
                    int i9 = 19 / 0;
                }
                return equals;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i1 = 0;
        Expression left = this.left;
        int i2;
        if ((left != null ? 0 : 1) != 0) {
            i2 = 0;
        } else {
            int i3 = branchState + 15;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            i2 = left.hashCode();
        }
        // The hash is 31 * hash(left) + hash(right), with null counting as 0. For example, hashes
        // 3 and 4 give 97. The operator symbol is not hashed, so subclasses with the same operands
        // collide but stay unequal through the getClass check.
        int i3 = i2 * 31;
        Expression right = this.right;
        int i4 = i3 + ((right != null ? 17 : 16) != 16 ? right.hashCode() : i1);
        int i5 = branchSeed + 19;
        branchState = i5 % 128;
        int i6 = i5 % 2;
        return i4;
    }

    @Override
    public String toString() {
        // Color.rgb(0, 0, 0) returns 0xFF000000, which is -16777216, and
        // View.MeasureSpec.getSize(0) returns 0. Both decode calls therefore receive seed 0.
        String s = new StringBuilder().append(left).append(decode(Color.rgb(0, 0, 0) + 16777216).intern()).append(symbol())
                .append(decode(View.MeasureSpec.getSize(0)).intern()).append(right).toString();
        int i1 = branchState + 125;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    public final Expression getRight() {
        int i1 = branchSeed + 3;
        int i2 = branchState = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 45;
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        return right;
    }

    /**
     * Returns the left operand; the counter arithmetic does not change it.
     */
    public final Expression getLeft() {
        int i1 = branchState + 83;
        branchSeed = i1 % 128;
        if ((i1 % 2 == 0 ? 44 : 13) == 44) {
            int i2 = 99 / 0;
        }
        return left;
    }

    // Decodes an obfuscated string constant.
    public static String decode(int i1) {
        // expand yields an array whose first four chars act as a key block. The loop starts at
        // index 4 and XORs each later char with key[index % 4] and with its offset times a fixed
        // constant. The returned string skips those first four chars.
        char[] cs = "".toCharArray();
        synchronized (BlockDecodeState.lock) {
            char[] cs1 = BlockDecodeState.expand(-3158202627421604634L, cs, i1);
            BlockDecodeState.index = 4;
            while (true) {
                int index = BlockDecodeState.index;
                if (index >= cs1.length) {
                    return new String(cs1, 4, cs1.length - 4);
                }
                index -= 4;
                // The offset is index - 4, so the first decoded char uses offset 0 and contributes
                // nothing from the multiplier.
                BlockDecodeState.offset = index;
                int index1 = BlockDecodeState.index;
                cs1[index1] = (char) (int) (cs1[index1] ^ cs1[index1 % 4] ^ BlockDecodeState.offset * -3158202627421604634L);
                BlockDecodeState.index++;
            }
        }
    }

    /**
     * Operator text that toString places between the two operands.
     */
    public abstract String symbol();
}
