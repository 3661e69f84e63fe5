/*
 * Represents a conditional in the bridge syntax tree, with a condition, a then branch and an
 * optional else branch. evaluate tests the condition once against the shared VariableStore and
 * Resolver and returns the chosen branch's result, so break and return results from a branch pass
 * through. When the condition is false and there is no else branch, the result holds
 * Boolean.FALSE. equals and hashCode cover all three parts null-safely. toString places decodeXor
 * separators around the parts and picks different separators depending on whether each branch is a
 * CompositeNode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class IfElseNode extends Node {
    public static int counter = 1;
    public static int index;
    public final Expression condition;
    /**
     * Evaluated when the condition is true. evaluate calls it without a null check.
     */
    public final Node thenNode;
    /**
     * May be null, which means there is no else branch.
     */
    public final Node elseNode;

    public IfElseNode(Expression expression, Node node, Node node2) {
        this.condition = expression;
        this.thenNode = node;
        this.elseNode = node2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int i1 = counter + 53;
            index = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        // Equal only to another IfElseNode of the same class whose condition, then branch and else
        // branch match null-safely, compared in that order.
        if (o != null) {
            int i1 = index + 115;
            counter = i1 % 128;
            int i2 = i1 % 2;
            if (IfElseNode.class == o.getClass()) {
                IfElseNode ifElseNode = (IfElseNode) o;
                Expression otherCondition = ifElseNode.condition;
                Expression expression = condition;
                if (expression != null) {
                    int i3 = index + 59;
                    counter = i3 % 128;
                    int i4 = i3 % 2;
                    if (!expression.equals(otherCondition)) {
                        return false;
                    }
                } else if (otherCondition != null) {
                    return false;
                }
                Node node = thenNode;
                Node otherThen = ifElseNode.thenNode;
                if (node == null ? otherThen != null : !node.equals(otherThen)) {
                    return false;
                }
                Node otherElse = ifElseNode.elseNode;
                Node node2 = this.elseNode;
                if (node2 != null) {
                    // With the condition and the then branch matching, the else branch's equals
                    // decides the result.
                    return node2.equals(otherElse);
                }
                if (otherElse == null) {
                    int i4 = index + 13;
                    counter = i4 % 128;
                    int i5 = i4 % 2;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the parts as (condition*31 + then)*31 + else, using 0 for a null part. Hashes
        // 2, 3, 5 give (2*31+3)*31+5 = 2020.
        Expression expression = condition;
        int i2 = (expression != null ? expression.hashCode() : 0) * 31;
        Node node = thenNode;
        int hashCode;
        if (node != null) {
            int i3 = counter + 21;
            index = i3 % 128;
            if (i3 % 2 != 0) {
                node.hashCode();
                throw null;
            }
            hashCode = node.hashCode();
        } else {
            int i3 = counter + 61;
            index = i3 % 128;
            int i4 = i3 % 2;
            hashCode = 0;
        }
        int i3 = (i2 + hashCode) * 31;
        Node node2 = this.elseNode;
        return i3 + (node2 != null ? node2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The key is 1 minus the top byte of the maximum drawing cache size, so a size below 2^24
        // gives a key of 1.
        int i1 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        sb.append(decodeXor(1 - i1, "").intern());
        sb.append(condition);
        sb.append(decodeXor(TextUtils.getOffsetAfter("", 0) + 1, "").intern());
        Node node = thenNode;
        // The separator before the then branch depends on whether that branch is a CompositeNode.
        if (!(node instanceof CompositeNode)) {
            sb.append(decodeXor(1 - TextUtils.getCapsMode("", 0, 0), "").intern());
        } else {
            int i = counter + 9;
            index = i % 128;
            sb.append(decodeXor(i % 2 != 0 ? 1 / TextUtils.indexOf("", "", 1, 0) : TextUtils.indexOf("", "", 0, 0) + 1,
                    "").intern());
        }
        sb.append(node);
        Node node2 = this.elseNode;
        // The else part is appended only when an else branch exists. Each of its two separators is
        // chosen by whether that branch is a CompositeNode.
        if (node2 != null) {
            int i2 = index + 85;
            counter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            if (!(node2 instanceof CompositeNode)) {
                sb.append(decodeXor((ViewConfiguration.getTapTimeout() >> 16) + 1, "").intern());
            } else {
                sb.append(decodeXor((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1, "").intern());
            }
            sb.append(decodeXor(TextUtils.indexOf("", "") + 1, "").intern());
            if (node2 instanceof CompositeNode) {
                sb.append(decodeXor(-(byte) KeyEvent.getModifierMetaStateMask(), "").intern());
            } else {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                sb.append(decodeXor(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, "").intern());
            }
            sb.append(node2);
        }
        return sb.toString();
    }

    @Override
    public final EvalResult evaluate(VariableStore variableStore, Resolver resolver) {
        // The condition is evaluated exactly once, and only its isTrue answer is used.
        boolean isTrue = this.condition.evaluate(variableStore, resolver).isTrue();
        if (!isTrue) {
            Node node = this.elseNode;
            if (node != null) {
                int i4 = index + 119;
                counter = i4 % 128;
                if (i4 % 2 == 0) {
                    node.evaluate(variableStore, resolver);
                    throw null;
                }
                // The else branch's result is returned as it is, so break and return signals
                // inside it reach the enclosing node.
                return node.evaluate(variableStore, resolver);
            }
            // A false condition with no else branch yields FALSE, not null, which differs from the
            // empty result ForLoopNode returns.
            EvalResult evalResult = new EvalResult(Boolean.FALSE);
            int i3 = index + 123;
            counter = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return evalResult;
        }
        int i = index + 33;
        counter = i % 128;
        int i2 = i % 2;
        // The then branch's result is likewise passed through unchanged.
        return this.thenNode.evaluate(variableStore, resolver);
    }

    /** Decodes an obfuscated string literal. */
    public static String decodeXor(int key, String s) {
        // Gets a working buffer from XorState.prepare using the key and the constant. Starting at
        // index 4, it XORs each char with one of the first four chars, chosen by index mod 4, and
        // with (index-4) times the constant, keeping the low 16 bits. Only the chars after the
        // first four are returned. At index 6, for example, the partner is out[2] and the
        // multiplier is 2.
        char[] chars = s.toCharArray();
        // The lock is needed because the position and offset are shared static fields of XorState.
        synchronized (XorState.lock) {
            char[] out = XorState.prepare(1910815883943563463L, chars, key);
            XorState.position = 4;
            while (true) {
                int position = XorState.position;
                if (position >= out.length) {
                    return new String(out, 4, out.length - 4);
                }
                position -= 4;
                XorState.offset = position;
                int current = XorState.position;
                out[current] = (char) (out[current] ^ out[current % 4] ^ XorState.offset * 1910815883943563463L);
                XorState.position++;
            }
        }
    }
}
