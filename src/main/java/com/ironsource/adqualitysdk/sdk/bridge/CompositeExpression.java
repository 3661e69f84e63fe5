/*
 * Evaluates an ordered list of child expressions and returns their values as a list. The
 * constructor copies the given list into the children array, so later changes to that list do not
 * reach this expression. equals and hashCode delegate to Arrays on children. toString wraps
 * Expression.describeAll(children) between two strings that decode builds from CHARS.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompositeExpression extends Expression {
    // Counters driving the obfuscator's opaque branch predicates.
    public static int branchSeed = 1;
    public static int branchState;
    /**
     * Source chars for decode; offset + length passed by toString must not exceed this array's two
     * entries.
     */
    public static final char[] CHARS = {'\u96fb', '\u59d4'};
    public final Expression[] children;

    public CompositeExpression(List<Expression> children, Environment env) {
        super(env);
        // The array is sized to the list, so toArray fills this array in place, in list order.
        this.children = new Expression[children.size()];
        children.toArray(this.children);
    }

    // Decodes an obfuscated string constant from CHARS.
    public static String decode(int length, char key, int offset) {
        // Each output char is CHARS[offset + i] XORed with key and with i times a fixed constant,
        // keeping the low 16 bits. The loop index lives in SequenceDecodeState, which is why the
        // whole loop holds its lock.
        synchronized (SequenceDecodeState.lock) {
            char[] cs = new char[length];
            SequenceDecodeState.index = 0;
            while (true) {
                int i2 = SequenceDecodeState.index;
                if (i2 >= length) {
                    return new String(cs);
                }
                cs[i2] = (char) (int) (CHARS[offset + i2] ^ i2 * -4030428886223504227L ^ key);
                i2++;
                SequenceDecodeState.index = i2;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int i = branchSeed + 63;
            branchState = i % 128;
            if ((i % 2 != 0 ? 18 : 68) == 18) {
                throw null;
            }
            return true;
        }
        if ((o != null ? 67 : 71) == 67) {
            int i = branchSeed + 117;
            branchState = i % 128;
            if (i % 2 != 0) {
                Class c = o.getClass();
                int i1 = 48 / 0;
                if (CompositeExpression.class != c) {
                    return false;
                }
            } else {
                Class c = o.getClass();
                if (CompositeExpression.class != c) {
                    return false;
                }
            }
            CompositeExpression other = (CompositeExpression) o;
            // Arrays.equals compares the children pairwise with each child's equals, so two
            // composites with the same children in a different order are unequal.
            boolean equals = Arrays.equals(children, other.children);
            int i1 = branchState + 99;
            branchSeed = i1 % 128;
            if ((i1 % 2 == 0 ? 11 : 4) != 4) {
                int i2 = 51 / 0;
            }
            return equals;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = branchState + 107;
        branchSeed = i % 128;
        int i1 = i % 2 == 0 ? 40 : 52;
        Expression[] expressions = children;
        if (i1 == 40) {
            Arrays.hashCode(expressions);
            throw null;
        }
        // Arrays.hashCode is order-sensitive and returns 1 for an empty children array.
        int hashCode = Arrays.hashCode(expressions);
        int i2 = branchSeed + 59;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        char c = (char) (38559 - TextUtils.indexOf("", '0'));
        // AndroidCharacter.getMirror('0') returns '0' (48), and Color.rgb(0, 0, 0) is -16777216.
        // The first call therefore decodes 1 char starting at CHARS[0].
        StringBuilder builder1 = builder.append(decode(49 - AndroidCharacter.getMirror('0'), c,
                -16777216 - Color.rgb(0, 0, 0)).intern()).append(Expression.describeAll(children));
        float length = PointF.length(0.0F, 0.0F);
        char c1 = (char) (22921 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        // getTapTimeout() >> 16 is 0 for ordinary timeouts, and getMode(0) is 0. The second call
        // therefore decodes 1 char from CHARS[1].
        String s = builder1.append(decode((ViewConfiguration.getTapTimeout() >> 16) + 1, c1,
                1 - View.MeasureSpec.getMode(0)).intern()).toString();
        int i = branchState + 5;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 35 : 22) == 35) {
            throw null;
        }
        return s;
    }

    @Override
    public final EvalResult evaluate(VariableStore vars, Resolver resolver) {
        ArrayList list = new ArrayList<>();
        Expression[] expressions = children;
        int length = expressions.length;
        // Children run in array order with the same store and resolver, so an assignment made by
        // an earlier child is visible to a later one.
        for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
            int i1 = branchState + 43;
            branchSeed = i1 % 128;
            int i2 = i1 % 2;
            // Only each child's value is kept, so the list has exactly one entry per child,
            // including null values.
            list.add(expressions[i].execute(vars, resolver).getValue());
        }
        EvalResult result = new EvalResult(list);
        int i = branchState + 73;
        branchSeed = i % 128;
        int i1 = i % 2;
        return result;
    }
}
