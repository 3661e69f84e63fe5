/*
 * Remainder node for numeric expressions: apply() picks double, long or int arithmetic from the
 * operand types, and symbol() rebuilds the operator text under StringDecoder's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ModuloOp extends NumericBinaryExpression {
    public ModuloOp(Expression left, Expression right, Environment environment) {
        super(left, right, environment);
    }

    @Override
    public final String symbol() {
        int length = android.os.Process.myPid() >> 22;
        char[] encoded = "".toCharArray();
        String s;
        // Decodes the operator symbol with the XOR key stream.
        synchronized (StringDecoder.LOCK) {
            char[] chars = StringDecoder.unpack(-947494485219374708L, encoded, length);
            // Starting at 4 skips the four key chars that chars[current % 4] reuses for every
            // later position.
            StringDecoder.index = 4;
            while (true) {
                int index = StringDecoder.index;
                if (index >= chars.length) {
                    break;
                }
                index -= 4;
                StringDecoder.offset = index;
                int current = StringDecoder.index;
                chars[current] = (char) (chars[current] ^ chars[current % 4] ^ StringDecoder.offset * -947494485219374708L);
                StringDecoder.index++;
            }
            s = new String(chars, 4, chars.length - 4);
        }
        return s.intern();
    }

    @Override
    public final Number apply(Number left, Number right) {
        if (!(left instanceof Double) && !(right instanceof Double)) {
            // This branch is taken when either operand is a Long, so 7L % 3 gives 1L.
            if ((!(left instanceof Long) ? 1 : 0) != 1 || (right instanceof Long ? 1 : 0) != 0) {
                return left.longValue() % right.longValue();
            }
            // When neither operand is a Long, the result is an int.
            return left.intValue() % right.intValue();
        }
        // Java's % keeps the sign of the dividend: -7 % 3 gives -1, and 7.5 % 2.0 gives 1.5.
        return left.doubleValue() % right.doubleValue();
    }
}
