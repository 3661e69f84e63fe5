/*
 * Expression node that wraps one operand and behaves as that operand. evaluate returns the
 * operand's Result, hashCode returns the operand's hash or 0 when it is null, and equals compares
 * the operands of two instances of this exact class. toString surrounds the operand's text with
 * decoded text from decryptString, a keyed char stream computed under StreamCipherState.lock.
 * equals, hashCode, toString and evaluate each update the shared static sCounter and sIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

public final class ParenthesizedExpression extends Expression {
    public static int sCounter = 1;
    public static int sIndex;
    /**
     * Not checked for null; evaluate calls execute on it directly, while equals, hashCode and
     * toString accept null.
     */
    public final Expression operand;

    public ParenthesizedExpression(Expression operand, KeyIndex keyIndex) {
        super(keyIndex);
        this.operand = operand;
    }

    @Override
    public final boolean equals(Object other) {
        int counter = sCounter + 13;
        sIndex = counter % 128;
        boolean flag;
        if (counter % 2 != 0) {
            flag = true;
        } else {
            flag = false;
        }

        if (flag) {
            throw null;
        } else if (this == other) {
            return true;
        } else {
            flag = other == null;

            if (!flag) {
                Class otherClass = other.getClass();
                // Only an exact ParenthesizedExpression matches, so a wrapper never equals its own
                // unwrapped operand.
                if (ParenthesizedExpression.class == otherClass) {
                    flag = true;
                } else {
                    flag = false;
                }

                if (flag) {
                    ParenthesizedExpression that = (ParenthesizedExpression) other;
                    Expression theirs = that.operand;
                    Expression mine = this.operand;
                    if (mine != null) {
                        flag = mine.equals(theirs);
                        counter = sIndex + 57;
                        sCounter = counter % 128;
                        if (counter % 2 == 0) {
                            throw null;
                        }

                        return flag;
                    }

                    if (theirs == null) {
                        return true;
                    }

                    return false;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int counter = sCounter;
        int next = counter + 105;
        sIndex = next % 128;
        boolean flag;
        if (next % 2 != 0) {
            flag = true;
        } else {
            flag = false;
        }

        if (flag) {
            throw null;
        } else {
            Expression inner = this.operand;
            // The operand's hash is returned unchanged, so a wrapper hashes like its operand even
            // though equals never matches the two.
            if (inner != null) {
                return inner.hashCode();
            } else {
                counter += 45;
                sIndex = counter % 128;
                if (counter % 2 != 0) {
                    flag = true;
                } else {
                    flag = false;
                }

                if (flag) {
                    throw null;
                }

                return 0;
            }
        }
    }

    @Override
    public final String toString() {
        char prefixSeed = (char) (56512 - TextUtils.indexOf("", '0', 0, 0));
        String text = decryptString(prefixSeed, Color.rgb(0, 0, 0) - 511448886, "", "").intern();
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        // StringBuilder.append writes a null operand as the text null instead of throwing.
        builder.append(this.operand);
        char suffixSeed = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 57918);
        text = decryptString(suffixSeed, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 284216381, "", "").intern();
        builder.append(text);
        text = builder.toString();
        int counter = sIndex + 7;
        sCounter = counter % 128;
        return text;
    }

    @Override
    public final Result evaluate(ScopeRegistry scopes, Context2 context) {
        int counter = sCounter + 51;
        sIndex = counter % 128;
        // Pure delegation: no new scope is opened and the operand's own Result object is handed
        // back.
        Result result = this.operand.execute(scopes, context);
        counter = sCounter + 9;
        sIndex = counter % 128;
        if (counter % 2 != 0) {
            int unused = 41 / 0;
        }

        return result;
    }

    // Decodes an obfuscated string with a keyed stream cipher.
    public static String decryptString(char seed, int offset, String data, String key) {
        char[] keyChars = key.toCharArray();
        char[] stateChars = "".toCharArray();
        char[] dataChars = data.toCharArray();
        // StreamCipherState.index and current are static, so the lock keeps concurrent decodes
        // from sharing them.
        synchronized (StreamCipherState.lock) {
            // Working copies are rewritten slot by slot as the stream advances.
            char[] keyCopy = (char[]) keyChars.clone();
            char[] stateCopy = (char[]) stateChars.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (true) {
                int position = StreamCipherState.index;
                if (position >= length) {
                    return new String(output);
                }
                // Four-slot rolling state: the stream value is key slot position % 4 times 32718
                // plus state slot (position + 2) % 4, modulo 65535, and slot (position + 3) % 4 of
                // both arrays is then refreshed; e.g. position 5 reads key slot 1 and state slot 3
                // and rewrites slot 0.
                int nextSlot = (position + 2) % 4;
                int lastSlot = (position + 3) % 4;
                int product = keyCopy[position % 4] * 32718;
                char stateValue = stateCopy[nextSlot];
                char mixed = (char) ((product + stateValue) % 65535);
                StreamCipherState.current = mixed;
                // The state slot is recomputed by m$1 from the old key slot, 32718, the state
                // value read above and 65535, before the key slot takes the new stream value.
                stateCopy[lastSlot] = (char) j$$ExternalSyntheticOutline0.m$1(keyCopy[lastSlot], 32718, stateValue, 65535);
                keyCopy[lastSlot] = mixed;
                int outIndex = StreamCipherState.index;
                // Each output char is the stream value xored with the input char and 33884; the 0L
                // and 0 terms leave it unchanged.
                output[outIndex] = (char) (int) (mixed ^ dataChars[outIndex] ^ 0L ^ 0 ^ 33884);
                StreamCipherState.index = outIndex + 1;
            }
        }
    }
}
