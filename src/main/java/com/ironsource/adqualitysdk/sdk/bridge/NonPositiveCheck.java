/*
 * String comparison node whose isMatch accepts only a positive comparison result, so 3 gives true
 * while 0 or -2 give false. symbol() decodes its text two chars at a time through 16 rounds per
 * pair, then keeps only the first length chars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;

public final class NonPositiveCheck extends StringBinaryExpression {
    public NonPositiveCheck(Expression left, Expression right, Environment environment) {
        super(left, right, environment);
    }

    @Override
    public final String symbol() {
        // resolveOpacity returns the shared value when both arguments are equal, so length is 1.
        int length = Drawable.resolveOpacity(0, 0) + 1;
        char[] encoded = "".toCharArray();
        String s;
        // Decodes the operator symbol two chars at a time with a TEA-style cipher.
        synchronized (PairDecoder.LOCK) {
            char[] decoded = new char[encoded.length];
            PairDecoder.index = 0;
            char[] pair = new char[2];
            while (true) {
                int position = PairDecoder.index;
                if (position >= encoded.length) {
                    break;
                }
                pair[0] = encoded[position];
                position++;
                pair[1] = encoded[position];
                int keyState = 58224;
                // Each round subtracts a mix of the other half, shifted left by 4 and right by 5,
                // combined with keyState, and keyState drops by a fixed step after every round.
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char updated = (char) (second - (first + keyState ^ (first << 4) + 63252 ^ (first >>> 5) + 36173));
                    pair[1] = updated;
                    pair[0] = (char) (first - ((updated >>> 5) + 3823 ^ (updated + keyState ^ (updated << 4) + 4260)));
                    keyState -= 40503;
                }
                int slot = PairDecoder.index;
                decoded[slot] = pair[0];
                decoded[slot + 1] = pair[1];
                // The index advances by 2 because each pass writes one decoded pair.
                PairDecoder.index = slot + 2;
            }
            // Only the first length chars are kept, which drops the padding of the last pair.
            s = new String(decoded, 0, length);
        }
        return s.intern();
    }

    @Override
    public final boolean isMatch(int comparison) {
        return (comparison > 0 ? 0 : 1) != 1;
    }
}
