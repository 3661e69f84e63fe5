/*
 * Evaluates an assignment node of the expression tree. The inherited left operand yields the
 * container, the inherited right operand yields the key, and the extra value operand yields what
 * is stored. evaluate runs the key, value and container operands in that order, then writes into a
 * JSONObject, JSONArray, Map, List or object array depending on the container's runtime type.
 * Exceptions raised while reading the container or storing into it are caught and sent to
 * ErrorReporter with the context tag, and the value's Result is still returned. equals, hashCode
 * and toString extend the binary versions with the value operand, and they, evaluate and getValue
 * all update the shared static sCounter2 and sState2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AssignExpression2 extends BinaryExpression2 {
    /**
     * Shared by all instances and rewritten inside equals, hashCode, toString, evaluate and
     * getValue; each write takes a non-negative sum modulo 128, so it stays in 0..127.
     */
    public static int sCounter2 = 1;
    public static int sState2;
    /**
     * Operand whose Result is stored into the container and is also what evaluate returns on every
     * non-propagating path.
     */
    public final Expression value;

    /**
     * target becomes the inherited left operand and key the inherited right one, so getLeft yields
     * the container and getRight yields the key.
     */
    public AssignExpression2(Expression target, Expression key, Expression value, KeyIndex keyIndex) {
        super(target, key, keyIndex);
        this.value = value;
    }

    // Decodes an obfuscated string by xoring each char with a position-dependent key.
    public static String decryptWithKey(int key, String data) {
        // Each output char is the input char xored with key * position and a fixed long constant,
        // then narrowed to char so only the low 16 bits remain; an empty input skips the loop and
        // yields an empty string.
        char[] dataChars = data.toCharArray();
        // key and index are static fields of XorCipherState, so holding its lock keeps a
        // concurrent caller from overwriting them mid-loop.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] output = new char[dataChars.length];
            XorCipherState.index = 0;
            while (true) {
                int position = XorCipherState.index;
                if (position >= dataChars.length) {
                    return new String(output);
                }
                output[position] = (char) (int) (dataChars[position] ^ XorCipherState.key * position ^ 0xcc80a9b9f61becfeL);
                XorCipherState.index++;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        int state = sState2;
        int counter = state + 91;
        sCounter2 = counter % 128;
        if (this == other) {
            return true;
        }

        if (other != null) {
            state += 9;
            sCounter2 = state % 128;
            Class otherClass = other.getClass();
            // Only an exact AssignExpression2 can match; super.equals then compares container and
            // key operands before the value operands are looked at.
            if (AssignExpression2.class == otherClass) {
                if (!super.equals(other)) {
                    return false;
                }

                AssignExpression2 that = (AssignExpression2) other;
                Expression mine = this.value;
                Expression theirs = that.value;
                if (mine != null) {
                    int check = sCounter2 + 51;
                    sState2 = check % 128;
                    if (check % 2 != 0) {
                        mine.equals(theirs);
                        throw null;
                    }

                    return mine.equals(theirs);
                }

                if (theirs == null) {
                    int check = sCounter2 + 89;
                    sState2 = check % 128;
                    return check % 2 == 0;
                }

                return false;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int counter = sState2 + 109;
        sCounter2 = counter % 128;
        // Hash is 31 times the inherited hash plus the value's hash, with a null value counting as
        // 0; e.g. an inherited hash of 2 and a value hash of 5 give 67.
        int base = super.hashCode() * 31;
        Expression operand = this.value;
        int valueHash = 0;
        if (operand != null) {
            int check = sCounter2 + 49;
            sState2 = check % 128;
            if (check % 2 != 0) {
                valueHash = operand.hashCode();
                int unused = 27 / 0;
            } else {
                valueHash = operand.hashCode();
            }
        }

        return base + valueHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Starts from the inherited text for container and key, then appends a decoded separator
        // and the value operand's own text.
        builder.append(super.toString());
        int key = 31859 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        String text = decryptWithKey(key, "").intern();
        builder.append(text);
        builder.append(this.getValue().toString());
        String result = builder.toString();
        int counter = sCounter2 + 37;
        sState2 = counter % 128;
        return result;
    }

    // Stores the evaluated value under the evaluated key in the target container.
    @Override
    public final Result evaluate(ScopeRegistry scopes, Context2 context) {
        int counter = sState2 + 105;
        sCounter2 = counter % 128;
        Result valueResult;
        Exception error;
        // failed collects any exception from reading or writing the container into error for the
        // report at the end; leaving notObject means the container is not a JSONObject and the
        // other container types are tried.
        failed: {
            Result keyResult;
            Object target;
            notObject: {
                if (counter % 2 == 0) {
                    // Key and value run before the container and outside any try, so an exception
                    // from either propagates to the caller instead of being reported.
                    keyResult = getRight().execute(scopes, context);
                    valueResult = getValue().execute(scopes, context);
                    boolean isObject;
                    try {
                        target = getLeft().execute(scopes, context).getValue();
                        isObject = target instanceof JSONObject;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    try {
                        int unused = 3 / 0;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    if (!isObject) {
                        break notObject;
                    }
                } else {
                    keyResult = getRight().execute(scopes, context);
                    valueResult = getValue().execute(scopes, context);
                    try {
                        target = getLeft().execute(scopes, context).getValue();
                        if (!(target instanceof JSONObject)) {
                            break notObject;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                // The key's value is cast to String for a JSONObject, so a non-string key throws
                // ClassCastException and ends in the report rather than in a store.
                try {
                    ((JSONObject) target).put((String) keyResult.getValue(), valueResult.getValue());
                    return valueResult;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            // A JSONArray takes the key as a number truncated to int; a negative index makes put
            // throw, which is caught and reported.
            try {
                if (target instanceof JSONArray) {
                    ((JSONArray) target).put(keyResult.getNumber().intValue(), valueResult.getValue());
                    return valueResult;
                }
                // A Map takes the raw key object, so any key type is accepted here.
                if (target instanceof Map) {
                    ((Map) target).put(keyResult.getValue(), valueResult.getValue());
                    return valueResult;
                }
                if (!(target instanceof List)) {
                    // Only Object arrays can be written; a primitive array passes isArray but
                    // fails the cast, and a null container makes getClass throw, both caught and
                    // reported.
                    if (target.getClass().isArray()) {
                        ((Object[]) target)[keyResult.getNumber().intValue()] = valueResult.getValue();
                        return valueResult;
                    }
                    // Any other container type is reported with this node, its position and the
                    // container but with no exception, and the value's Result is returned without
                    // storing anything.
                    ErrorReporter.report(context.getTag(),
                            new StringBuilder()
                            .append(decryptWithKey(KeyEvent.keyCodeFromString("") + 1277, "").intern())
                            .append(this).append(getPosition())
                            .append(decryptWithKey(ExpandableListView.getPackedPositionType(0L) + 14401, "").intern())
                            .append(target).toString(), null);
                    return valueResult;
                }
            } catch (Exception e) {
                error = e;
                break failed;
            }
            int listCounter = sCounter2 + 85;
            sState2 = listCounter % 128;
            int parity = listCounter % 2;
            // List.set only replaces an existing element, so an index at or past the size, or an
            // unmodifiable list, throws and is reported; assignment cannot grow a list.
            try {
                if (parity == 0) {
                    ((List) target).set(keyResult.getNumber().intValue(), valueResult.getValue());
                    return valueResult;
                }
                ((List) target).set(keyResult.getNumber().intValue(), valueResult.getValue());
            } catch (Exception e) {
                error = e;
                break failed;
            }
            try {
                throw null;
            } catch (Exception e) {
                error = e;
            }
        }
        // Every caught failure ends here with the context tag, this node, its position and the
        // exception, and the value's Result is still returned so the caller keeps evaluating.
        ErrorReporter.report(context.getTag(),
                new StringBuilder()
                .append(decryptWithKey(TextUtils.getOffsetAfter("", 0) + 1277, "").intern())
                .append(this).append(getPosition()).toString(), error);
        return valueResult;
    }

    public final Expression getValue() {
        int counter = sState2 + 115;
        sCounter2 = counter % 128;
        byte marker;
        if (counter % 2 == 0) {
            marker = 'Q';
        } else {
            marker = 82;
        }

        if (marker != 82) {
            throw null;
        }

        return this.value;
    }
}
