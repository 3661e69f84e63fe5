/*
 * Reads a named member from the value of a target expression. evaluate executes the target first.
 * If the resulting value is a Resolver, the name is resolved through it; otherwise the field is
 * read by reflection from the value's runtime class, and any exception produces a null result.
 * equals and hashCode compare target and fieldName with null handling. toString prints the target,
 * a string decoded through CHARS, and then the field name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class FieldAccessExpression extends Expression {
    // Counters driving the obfuscator's opaque branch predicates.
    public static int branchState;
    public static int branchSeed = 1;
    /**
     * Lookup table for the decoding loop in toString; each byte plus an offset indexes into it.
     */
    public static final char[] CHARS = {'\u011b'};
    public final Expression target;
    public final String fieldName;

    public FieldAccessExpression(Expression target, String fieldName, Environment env) {
        super(env);
        this.target = target;
        this.fieldName = fieldName;
    }

    @Override
    public final boolean equals(Object o) {
        if ((this == o ? 1 : 0) != 0) {
            int i = branchState + 13;
            branchSeed = i % 128;
            int i1 = i % 2;
            return true;
        }
        if (o != null) {
            Class c = o.getClass();
            if (FieldAccessExpression.class == c) {
                FieldAccessExpression other = (FieldAccessExpression) o;
                Expression target = this.target;
                int i = target != null ? 1 : 0;
                Expression otherTarget = other.target;
                // A null target equals only a null target; otherwise the targets' own equals
                // decides.
                if (i != 1) {
                    if (otherTarget != null) {
                        return false;
                    }
                } else {
                    int i1 = branchSeed + 79;
                    branchState = i1 % 128;
                    if (i1 % 2 != 0) {
                        target.equals(otherTarget);
                        throw null;
                    }
                    if (!target.equals(otherTarget)) {
                        return false;
                    }
                }
                String s = fieldName;
                int i1 = s != null ? 46 : 21;
                String s1 = other.fieldName;
                // A non-null fieldName is compared with String.equals; a null fieldName matches
                // only another null.
                if (i1 != 21) {
                    int i2 = branchState + 19;
                    branchSeed = i2 % 128;
                    if (i2 % 2 == 0) {
                        s.equals(s1);
                        throw null;
                    }
                    return s.equals(s1);
                }
                if (s1 == null) {
                    return true;
                }
                int i2 = branchSeed + 81;
                branchState = i2 % 128;
                int i3 = i2 % 2;
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        Expression target = this.target;
        int hashCode;
        if (target != null) {
            int i1 = branchState + 43;
            branchSeed = i1 % 128;
            if ((i1 % 2 == 0 ? 28 : 6) == 28) {
                target.hashCode();
                throw null;
            }
            hashCode = target.hashCode();
        } else {
            hashCode = 0;
        }
        // The hash is 31 * hash(target) + hash(fieldName), with null counting as 0. For example, a
        // target hash of 1 and a name hash of 2 give 33.
        int i1 = hashCode * 31;
        String s = fieldName;
        if ((s != null ? 0 : 1) != 1) {
            i = s.hashCode();
        } else {
            int i2 = branchState + 87;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
        }
        return i1 + i;
    }

    @Override
    public final String toString() {
        try {
            // target.toString() is called directly, so a null target throws NullPointerException
            // here. That exception, and the checked UnsupportedEncodingException that getBytes can
            // declare, leave through sneakyThrow unchanged.
            StringBuilder builder = new StringBuilder().append(target.toString());
            int i = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
            byte[] bytes = "".getBytes("ISO-8859-1");
            int i1;
            String s;
            // Inline decoding of an obfuscated string constant through CHARS.
            synchronized (TableDecodeState.lock) {
                // Output chars are filled in reverse: position k reads bytes[length - 1 - k], adds
                // i to it, looks that up in CHARS and subtracts 237.
                char[] cs = CHARS;
                char[] cs1 = new char[TableDecodeState.length = bytes.length];
                i1 = 0;
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    int i2 = TableDecodeState.index;
                    int i3 = TableDecodeState.length - 1;
                    int i4 = TableDecodeState.index;
                    cs1[i2] = (char) (cs[bytes[i3 - i4] + i] - 237);
                    TableDecodeState.index = i4 + 1;
                }
                s = new String(cs1);
            }
            String s1 = builder.append(s.intern()).append(fieldName).toString();
            int i2 = branchSeed + 75;
            branchState = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : i1) == 0) {
                throw null;
            }
            return s1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final EvalResult evaluate(VariableStore vars, Resolver resolver) {
        int i = branchState + 67;
        branchSeed = i % 128;
        int i1 = i % 2;
        Object value = target.execute(vars, resolver).getValue();
        // A Resolver value takes precedence over reflection, so its resolve(fieldName) answer is
        // used even if the value also declares such a field.
        boolean z = value instanceof Resolver;
        String s = fieldName;
        if (z) {
            EvalResult result = new EvalResult(((Resolver) value).resolve(s));
            int i2 = branchSeed + 83;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
        try {
            // getDeclaredField sees only fields declared directly on the runtime class, not
            // inherited ones. A missing field, an inaccessible private field, or a null target
            // value (getClass on null) all land in the catch and yield a null value.
            return new EvalResult(value.getClass().getDeclaredField(s).get(value));
        } catch (Exception e) {
            return new EvalResult(null);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter lets a checked throwable escape without a throws clause.
        // The RuntimeException return type lets callers write throw sneakyThrow(...), so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
