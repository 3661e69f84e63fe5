/*
 * A WrapperNode variant whose evaluation runs the wrapped expression through WrapperNode.evaluate
 * and then sets the flag on the returned result to true. Its text form puts a decodeMasked prefix
 * before the wrapper's text when there is a child, and otherwise returns a fixed text from
 * decodeMasked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;

public final class MarkedNode extends WrapperNode {
    public MarkedNode(Expression expression) {
        super(expression);
    }

    /** Decodes an obfuscated string literal. */
    public static String decodeMasked(int key, String s) {
        // Each output char is the input char XORed with key times its position and with a 64-bit
        // constant, truncated to 16 bits. At position 0 the key term is zero, so only the
        // constant's low bits apply.
        char[] chars = s.toCharArray();
        synchronized (MaskState.lock) {
            MaskState.key = key;
            char[] out = new char[chars.length];
            MaskState.position = 0;
            while (true) {
                int position = MaskState.position;
                if (position >= chars.length) {
                    return new String(out);
                }
                out[position] = (char) (chars[position] ^ MaskState.key * position ^ 0x13df2a78fdbac556L);
                MaskState.position++;
            }
        }
    }

    @Override
    public final String toString() {
        int base = WrapperNode.index;
        int i2 = base + 73;
        WrapperNode.counter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = base + 107;
        WrapperNode.counter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 10 / 0;
        }
        // With a child, the prefix is followed by WrapperNode's text, which already contains the
        // child and its suffix.
        if (child != null) {
            return new StringBuilder()
                    .append(decodeMasked(Gravity.getAbsoluteGravity(0, 0) + 26107, "").intern())
                    .append(super.toString()).toString();
        }
        return decodeMasked(TextUtils.indexOf("", '0') + 43482, "\uc524\u6cea\u9690\u38a8\u6240\u9405\u3e7b").intern();
    }

    @Override
    public final EvalResult evaluate(VariableStore variableStore, Resolver resolver) {
        EvalResult evaluate = super.evaluate(variableStore, resolver);
        // The flag is set on whatever result the wrapper produced, including the result holding
        // null that is used when there is no child.
        evaluate.setFlag(true);
        return evaluate;
    }
}
