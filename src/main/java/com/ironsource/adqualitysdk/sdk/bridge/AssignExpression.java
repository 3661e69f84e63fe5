/*
 * Represents an assignment: evaluate runs the value expression, stores its result in the
 * VariableStore under the key's name, and returns that same result to the caller. equals and
 * hashCode compare the key and value fields with null handling. toString joins the key, a string
 * decoded under MixDecodeState's lock, and the value. Every method except the constructor also
 * updates the static counters branchSeed and branchState, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.widget.ExpandableListView;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

public final class AssignExpression extends Expression {
    // Counters driving the obfuscator's opaque branch predicates.
    public static int branchSeed = 1;
    public static int branchState;
    /**
     * Only its getName() is used, as the variable name written by evaluate.
     */
    public final NamedLookup key;
    public final Expression value;

    public AssignExpression(NamedLookup key, Expression value, Environment env) {
        super(env);
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // Counter updates are reduced modulo 128, so for example a branchState of 100 becomes (100
        // + 29) % 128 = 1.
        int i = branchState;
        int i1 = i + 29;
        int i2 = i1 % 128;
        branchSeed = i2;
        if ((i1 % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        // Identity returns true before any field is read.
        if (this == o) {
            i += 121;
            branchSeed = i % 128;
            int i3 = i % 2;
            return true;
        }
        if ((o != null ? 1 : 0) == 1) {
            i2 += 23;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            Class c = o.getClass();
            // Compares the exact runtime class rather than using instanceof.
            if (AssignExpression.class == c) {
                AssignExpression other = (AssignExpression) o;
                NamedLookup otherKey = other.key;
                NamedLookup key = this.key;
                // Null-safe key comparison: two null keys match, but a null key and a non-null key
                // do not.
                if (key != null ? !key.equals(otherKey) : otherKey != null) {
                    return false;
                }
                Expression value = this.value;
                int i4 = value != null ? 1 : 0;
                Expression otherValue = other.value;
                // The value field follows the same null rule as the key: a null value equals only
                // another null value.
                if (i4 != 1) {
                    return (otherValue == null ? 1 : 0) != 0;
                }
                return value.equals(otherValue);
            }
        }
        int i3 = branchState + 59;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 45 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = branchState + 77;
        branchSeed = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        NamedLookup key = this.key;
        // The hash is 31 * hash(key) + hash(value), with a null field counting as 0. For example,
        // a key hash of 2 and a value hash of 5 give 62 + 5 = 67.
        int i3 = ((key != null ? 0 : 1) != 1 ? key.hashCode() : 0) * 31;
        Expression value = this.value;
        if (value != null) {
            int i4 = branchState + 21;
            branchSeed = i4 % 128;
            if ((i4 % 2 == 0 ? 3 : 71) != 3) {
                i2 = value.hashCode();
            } else {
                i2 = value.hashCode();
                int i5 = 85 / 0;
            }
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        // The key's string form comes first, then the decoded text, then the value.
        StringBuilder builder = new StringBuilder().append(key);
        char c = (char) (ExpandableListView.getPackedPositionGroup(0L) + 44158);
        int i = -1256396527 - Drawable.resolveOpacity(0, 0);
        char[] cs = "".toCharArray();
        char[] cs1 = "".toCharArray();
        char[] cs2 = "".toCharArray();
        String s;
        // Inline decoding of an obfuscated string constant.
        synchronized (MixDecodeState.lock) {
            // The arrays are cloned so that the per-char updates below leave the source arrays
            // untouched. The whole loop holds the lock because it reads and writes the shared
            // MixDecodeState fields.
            char[] cs3 = (char[]) cs.clone();
            char[] cs4 = (char[]) cs1.clone();
            cs3[0] = (char) (c ^ cs3[0]);
            cs4[2] += (char) i;
            int length = cs2.length;
            char[] cs5 = new char[length];
            MixDecodeState.index = 0;
            while (true) {
                int i1 = MixDecodeState.index;
                if (i1 >= length) {
                    break;
                }
                // Each step reads one slot of the four-slot rolling state in cs3 and cs4 and
                // rewrites another, choosing slots by index modulo 4. Each output char is the new
                // state char XORed with the matching char of cs2.
                int i2 = (i1 + 2) % 4;
                int i3 = (i1 + 3) % 4;
                int i4 = cs3[i1 % 4] * 32718;
                char c1 = cs4[i2];
                char c2 = (char) ((i4 + c1) % 65535);
                MixDecodeState.current = c2;
                cs4[i3] = (char) j$$ExternalSyntheticOutline0.m$1(cs3[i3], 32718, c1, 65535);
                cs3[i3] = c2;
                int i5 = MixDecodeState.index;
                cs5[i5] = (char) (int) (c2 ^ cs2[i5] ^ 0L ^ 0 ^ 14132);
                MixDecodeState.index = i5 + 1;
            }
            s = new String(cs5);
        }
        // intern() returns the pooled canonical copy of the decoded text.
        String s1 = builder.append(s.intern()).append(value).toString();
        int i1 = branchSeed + 15;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        return s1;
    }

    @Override
    public final EvalResult evaluate(VariableStore vars, Resolver resolver) {
        int i = branchState + 119;
        branchSeed = i % 128;
        int i1 = i % 2 == 0 ? 80 : 48;
        NamedLookup key = this.key;
        Expression value = this.value;
        if (i1 == 80) {
            EvalResult result = value.execute(vars, resolver);
            vars.store(key.getName(), result.getValue());
            throw null;
        }
        EvalResult result = value.execute(vars, resolver);
        vars.store(key.getName(), result.getValue());
        return result;
    }

    /**
     * Returns the key field; the counter arithmetic does not affect what is returned.
     */
    public final NamedLookup getKey() {
        int i = branchSeed + 103;
        int i1 = branchState = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 13;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        return key;
    }
}
