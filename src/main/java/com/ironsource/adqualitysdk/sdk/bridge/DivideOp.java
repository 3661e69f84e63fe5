/*
 * Division node for numeric expressions: apply() picks the result type from the operand types, and
 * symbol() rebuilds the operator text from ENCODED under DecodeState's lock. turn and step are
 * static counters shared by all instances and advanced modulo 128 as methods run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DivideOp extends NumericBinaryExpression {
    /**
     * Both counters stay in 0..127 because every update takes % 128.
     */
    public static int step;
    public static int turn = 1;
    public static final char[] ENCODED = {'\u0017'};

    public DivideOp(Expression left, Expression right, Environment environment) {
        super(left, right, environment);
    }

    @Override
    public final String symbol() {
        try {
            int next = turn + 57;
            step = next % 128;
            int parity = next % 2;
            // layout supplies start, length, shift and rotation in that order, and bytes supplies
            // one flag per position.
            int[] layout = {};
            byte[] bytes = "".getBytes("ISO-8859-1");
            String s;
            // Decodes the operator symbol: unscramble, rotate, reverse, then shift.
            synchronized (DecodeState.LOCK) {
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
                            // Each char is doubled, plus 1 when its flag is 1, minus the previous
                            // decoded char, so every output depends on the one before it; for
                            // example 'A' (65) with flag 1 after a previous 0 gives 131.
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
                    // This rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (true) {
                    int position = DecodeState.index;
                    if (position >= length) {
                        break;
                    }
                    // This fills reversed back to front, so "cdeab" becomes "baedc".
                    reversed[position] = chars[length - position - 1];
                    position++;
                    DecodeState.index = position;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (true) {
                        int position = DecodeState.index;
                        if (position >= length) {
                            break;
                        }
                        // shift is subtracted from every char after the reversal.
                        reversed[position] -= layout[2];
                        position++;
                        DecodeState.index = position;
                    }
                }
                s = new String(reversed);
            }
            String decodeChars = s.intern();
            int after = turn + 61;
            step = after % 128;
            int afterParity = after % 2;
            return decodeChars;
        } catch (Throwable throwable) {
            // rethrow lets checked exceptions such as the one getBytes declares pass out
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Number apply(Number left, Number right) {
        int next = step + 31;
        turn = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) == 0) {
            boolean isDouble = left instanceof Double;
            throw null;
        }
        // The Double test comes first, so 7 / 2.0 gives 3.5.
        if ((!(left instanceof Double) ? 0 : 1) != 0 || right instanceof Double) {
            Double valueOf = left.doubleValue() / right.doubleValue();
            int after = turn + 97;
            step = after % 128;
            int afterParity = after % 2;
            return valueOf;
        }
        if (!(left instanceof Long) && (!(right instanceof Long) ? 1 : zero) != 0) {
            // When neither operand is a Long, int division truncates toward zero: 7 / 2 gives 3
            // and -7 / 2 gives -3.
            return left.intValue() / right.intValue();
        }
        // This is reached when either operand is a Long: 7L / 2 gives 3L.
        return left.longValue() / right.longValue();
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
