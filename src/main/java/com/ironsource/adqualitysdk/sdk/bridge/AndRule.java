/*
 * Logical AND node of an expression tree: it evaluates the left child and, only when that is true,
 * the right child, then wraps the boolean in an EvalResult. symbol() rebuilds the operator text
 * under StringDecoder's shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;

public final class AndRule extends BinaryExpression {
    public AndRule(Expression left, Expression right, Environment environment) {
        super(left, right, environment);
    }

    @Override
    public final EvalResult resolve(VariableStore variableStore, Resolver resolver) {
        // Java's && short-circuits, so side effects in the right operand, such as an IncrementOp,
        // run only when the left side is true.
        return new EvalResult(getLeft().evaluate(variableStore, resolver).asBoolean() && getRight().evaluate(variableStore, resolver).asBoolean());
    }

    @Override
    public final String symbol() {
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // length is 1 minus the sign (-1, 0 or 1) of the fraction that TypedValue returns.
        int length = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char[] encoded = "".toCharArray();
        String s;
        // Decodes the operator symbol with the XOR key stream.
        synchronized (StringDecoder.LOCK) {
            char[] chars = StringDecoder.unpack(-1025161458480675447L, encoded, length);
            // Starting at 4 skips the first four chars, which act as the key that chars[current %
            // 4] reuses for every later position.
            StringDecoder.index = 4;
            while (true) {
                int index = StringDecoder.index;
                if (index >= chars.length) {
                    break;
                }
                index -= 4;
                StringDecoder.offset = index;
                int current = StringDecoder.index;
                chars[current] = (char) (chars[current] ^ chars[current % 4] ^ StringDecoder.offset * -1025161458480675447L);
                StringDecoder.index++;
            }
            // The four key chars are dropped from the result.
            s = new String(chars, 4, chars.length - 4);
        }
        return s.intern();
    }
}
