/*
 * Variable reference node: it normalizes its name at construction and resolves it first from the
 * VariableStore and then from the Resolver. When both fail, it logs an error and yields an
 * EvalResult that holds null. equals and hashCode depend only on the name, so two nodes for the
 * same variable are interchangeable as map keys. IncrementOp and DecrementOp use getName() to
 * write the new value back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class NamedLookup extends Expression {
    public static int turn = 1;
    public static int step;
    public static final char[] ENCODED = {};
    /**
     * This holds whatever NameNormalizer.intern returns for the raw name.
     */
    public final String name;

    public NamedLookup(String name, Environment environment) {
        super(environment);
        this.name = NameNormalizer.intern(name);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        int current = turn;
        int next = current + 87;
        int wrapped = next % 128;
        step = wrapped;
        int parity = next % 2;
        int mismatch = 1;
        int notNullMarker = 82;
        if (parity != 0) {
            int trap = 86 / 0;
            if (this == obj) {
                current += 51;
                step = current % 128;
                int sameParity = current % 2;
                return true;
            }
        } else if ((this == obj ? 83 : 82) != 82) {
            current += 51;
            step = current % 128;
            int sameParity = current % 2;
            return true;
        }
        // Only an object of exactly the class NamedLookup can be equal to this node, and then only
        // when its name matches.
        if ((obj == null ? 31 : notNullMarker) != 31) {
            wrapped += 5;
            turn = wrapped % 128;
            int nextParity = wrapped % 2;
            Class<?> type = obj.getClass();
            if ((NamedLookup.class == type ? 0 : mismatch) == 0) {
                NamedLookup other = (NamedLookup) obj;
                return this.name.equals(other.name);
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String value = this.name;
        // A non-null name gives the String's hash, which keeps hashCode consistent with equals.
        if ((value != null ? 0 : 1) != 1) {
            int next = turn + 93;
            step = next % 128;
            int parity = next % 2;
            int hashCode = value.hashCode();
            int after = turn + 21;
            step = after % 128;
            int afterParity = after % 2;
            return hashCode;
        }
        int next = step + 65;
        turn = next % 128;
        if ((next % 2 == 0 ? 97 : 95) != 95) {
            throw null;
        }
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        int next = step + 55;
        turn = next % 128;
        int parity = next % 2;
        // toString is just the name, so the logged error message carries the variable name.
        String name = getName();
        int after = step + 113;
        turn = after % 128;
        if ((after % 2 == 0 ? 71 : 5) == 71) {
            throw null;
        }
        return name;
    }

    public final String getName() {
        int next = turn + 33;
        int wrapped = step = next % 128;
        int parity = next % 2;
        int after = wrapped + 1;
        turn = after % 128;
        int afterParity = after % 2;
        return this.name;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Expression
    public final EvalResult resolve(VariableStore variableStore, Resolver resolver) {
        try {
            try {
                // Any Exception from lookup sends control to the resolver fallback, not only a
                // missing name.
                return new EvalResult(variableStore.lookup(getName()));
            } catch (Exception e) {
                Binding binding = resolver.findBinding(getName());
                // A binding from the resolver is wrapped directly as the result.
                if (binding != null) {
                    EvalResult evalResult = new EvalResult(binding);
                    int next = step + 55;
                    turn = next % 128;
                    int parity = next % 2;
                    return evalResult;
                }
                String tag = resolver.getTag();
                StringBuilder builder = new StringBuilder();
                int[] layout = {};
                byte[] bytes = ""
                        .getBytes("ISO-8859-1");
                String message;
                // Decodes the log message prefix.
                synchronized (DecodeState.LOCK) {
                    // This decoder has no reversal stage, unlike the one in DivideOp.
                    int start = layout[0];
                    int length = layout[1];
                    int shift = layout[2];
                    int rotation = layout[3];
                    char[] source = ENCODED;
                    char[] chars = new char[length];
                    System.arraycopy(source, start, chars, 0, length);
                    if (bytes != null) {
                        char[] decoded = new char[length];
                        DecodeState.index = 0;
                        char previous = '\0';
                        while (true) {
                            int position = DecodeState.index;
                            if (position >= length) {
                                break;
                            }
                            if (bytes[position] == 1) {
                                decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                            } else {
                                decoded[position] = (char) ((chars[position] << 1) - previous);
                            }
                            previous = decoded[position];
                            position++;
                            DecodeState.index = position;
                        }
                        chars = decoded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    if (shift > 0) {
                        DecodeState.index = 0;
                        while (true) {
                            int position = DecodeState.index;
                            if (position >= length) {
                                break;
                            }
                            chars[position] -= layout[2];
                            position++;
                            DecodeState.index = position;
                        }
                    }
                    message = new String(chars);
                }
                // The message is the decoded prefix, then this node's name, then getLocation(),
                // and e is passed along so the original failure is logged with it.
                ErrorLogger.logError(tag, builder.append(message.intern()).append(this).append(getLocation()).toString(), e);
                // Returning an EvalResult that holds null lets evaluation go on after an
                // unresolved name.
                EvalResult emptyResult = new EvalResult(null);
                int next = turn + 33;
                step = next % 128;
                int parity = next % 2;
                return emptyResult;
            }
        } catch (Throwable throwable) {
            // rethrow passes checked exceptions from getBytes out unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
