/*
 * Base node that holds one optional Expression and delegates to it. evaluate returns the child's
 * result, or a result holding null when there is no child. equals compares children only for nodes
 * of the same runtime class, and hashCode is the child's hash. Because MarkedNode extends this
 * class, the getClass check keeps a MarkedNode from equalling a plain WrapperNode with the same
 * child. The static counter and index fields are also written by MarkedNode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class WrapperNode extends Node {
    public static int counter = 1;
    public static int index;
    public static final char[] keyChars = {'M'};
    public final Expression child;

    public WrapperNode(Expression expression) {
        this.child = expression;
    }

    /** Decodes an obfuscated string literal from its offset, length, shift and rotation parameters. */
    public static String decodeShifted(int[] iArr) {
        // Reads four values from the array: a start offset into keyChars, a length, a subtractive
        // shift and a rotation count. It copies that many chars from keyChars. If the flag bytes
        // are present, it rebuilds each char as twice the char plus the flag bit minus the
        // previous output char. It then rotates the chars left by the rotation count and finally
        // subtracts the shift from every char.
        try {
            byte[] bArr = "".getBytes("ISO-8859-1");
            String result;
            synchronized (DecodeState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = keyChars;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (bArr != null) {
                    char[] cArr3 = new char[i2];
                    DecodeState.position = 0;
                    char c = '\0';
                    while (true) {
                        int i6 = DecodeState.position;
                        if (i6 >= i2) {
                            break;
                        }
                        // With a previous output of 3, an input char of 5 and a flag of 1, the new
                        // char is 5*2+1-3 = 8.
                        if (bArr[i6] == 1) {
                            cArr3[i6] = (char) ((cArr2[i6] << 1) + 1 - c);
                        } else {
                            cArr3[i6] = (char) ((cArr2[i6] << 1) - c);
                        }
                        c = cArr3[i6];
                        i6++;
                        DecodeState.position = i6;
                    }
                    cArr2 = cArr3;
                }
                // A rotation count of 1 turns abcd into bcda.
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    int i7 = i2 - i4;
                    System.arraycopy(cArr4, 0, cArr2, i7, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i7);
                }
                if (i3 > 0) {
                    DecodeState.position = 0;
                    while (true) {
                        int i8 = DecodeState.position;
                        if (i8 >= i2) {
                            break;
                        }
                        // The shift comes from iArr[2], the same value that was read into i3.
                        cArr2[i8] -= iArr[2];
                        i8++;
                        DecodeState.position = i8;
                    }
                }
                result = new String(cArr2);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            int i4 = counter + 53;
            index = i4 % 128;
            int i5 = i4 % 2;
            return true;
        }
        if (o != null) {
            int i = counter + 57;
            index = i % 128;
            int i1 = i % 2;
            // getClass is used rather than instanceof, so subclass instances are never equal to
            // base instances.
            if (getClass() == o.getClass()) {
                WrapperNode wrapperNode = (WrapperNode) o;
                Expression expression = this.child;
                Expression otherChild = wrapperNode.child;
                if (expression != null) {
                    return expression.equals(otherChild);
                }
                if (otherChild == null) {
                    int i3 = index + 125;
                    counter = i3 % 128;
                    if (i3 % 2 != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = index + 109;
        int i1 = i % 128;
        counter = i1;
        int i2 = i % 2;
        if (i2 == 0) {
            throw null;
        }
        // The hash is the child's hash, or 0 without a child, which agrees with equals because
        // equal children give equal hashes.
        Expression expression = this.child;
        if (expression != null) {
            return expression.hashCode();
        }
        i1 += 113;
        index = i1 % 128;
        int i4 = i1 % 2;
        return 0;
    }

    @Override
    public String toString() {
        int i = index + 123;
        counter = i % 128;
        int i2 = i % 2;
        Expression expression = this.child;
        if (expression != null) {
            return new StringBuilder().append(expression).append(decodeShifted(new int[]{}).intern()).toString();
        }
        String intern = decodeShifted(new int[]{}).intern();
        int i3 = counter + 119;
        index = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public EvalResult evaluate(VariableStore variableStore, Resolver resolver) {
        int i = index + 55;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        Expression expression = this.child;
        if (expression != null) {
            // The child's result is returned unchanged, which lets subclasses such as MarkedNode
            // adjust it afterwards.
            return expression.evaluate(variableStore, resolver);
        }
        EvalResult evalResult = new EvalResult(null);
        int i3 = counter + 3;
        index = i3 % 128;
        int i4 = i3 % 2;
        return evalResult;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
