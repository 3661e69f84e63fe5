/*
 * Represents a C-style for loop in the bridge syntax tree, made of an initializer, a condition, a
 * step and a body. Evaluation runs the initializer once. It then keeps testing the condition
 * against the shared VariableStore and Resolver, running the body and then the step while the
 * condition holds. The loop stops when the condition is not true or the body reports a break, and
 * returns early with the body's result when the body reports a return. The initializer and step
 * may be null and go through evaluateOptional, but the condition and body are used directly.
 * equals and hashCode cover all four parts null-safely, and toString joins the parts with
 * separator text from decodeTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

public final class ForLoopNode extends Node {
    public static int counter = 1;
    public static int index;
    public static final char[] table = {};
    /**
     * Evaluated once, before the first condition check. It may be null, and then nothing runs.
     */
    public final Expression init;
    /**
     * Tested before every iteration. evaluate calls it without a null check, so a loop node must
     * have a condition before it can be evaluated.
     */
    public final Expression condition;
    /**
     * Evaluated after each body run that ended in neither a break nor a return. It may be null.
     */
    public final Expression step;
    public final Node body;

    public ForLoopNode(Expression expression, Expression expression2, Expression expression3, Node node) {
        this.init = expression;
        this.condition = expression2;
        this.step = expression3;
        this.body = node;
    }

    /** Decodes an obfuscated string literal. */
    public static String decodeTable(int key, String s) {
        // Converts the input to ISO-8859-1 bytes and fills the output in reverse order. Output
        // position p takes the byte at length-1-p, adds key, looks that index up in table and
        // subtracts 210. For a two-byte input, out[0] comes from byte 1 and out[1] from byte 0.
        try {
            byte[] bytes = s.getBytes("ISO-8859-1");
            String result;
            // The lock serialises callers, because the loop position and length live in shared
            // static fields of TableState rather than in locals.
            synchronized (TableState.lock) {
                char[] chars = table;
                char[] out = new char[TableState.length = bytes.length];
                TableState.position = 0;
                while (TableState.position < TableState.length) {
                    int target = TableState.position;
                    int last = TableState.length - 1;
                    int position = TableState.position;
                    out[target] = (char) (chars[bytes[last - position] + key] - 210);
                    TableState.position = position + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including a charset error or a table index out of range, is rethrown
            // unchanged through sneakyThrow rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Evaluates an optional initializer or step only for its side effects. The result is
     * discarded, and a null expression does nothing.
     */
    private static void evaluateOptional(Expression expression, VariableStore variableStore, Resolver resolver) {
        if (expression != null) {
            int i3 = index + 77;
            counter = i3 % 128;
            boolean z = i3 % 2 == 0;
            expression.evaluate(variableStore, resolver);
            if (z) {
                int i4 = 31 / 0;
            }
            return;
        }
        new EvalResult(null);
        int i = index + 39;
        counter = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final boolean equals(Object o) {
        int i = index + 65;
        counter = i % 128;
        int i2 = i % 2;
        if (this == o) {
            return true;
        }
        // Equal only to another ForLoopNode of exactly this class whose parts match null-safely,
        // compared in the order init, condition, step, body.
        if (o != null) {
            if (ForLoopNode.class == o.getClass()) {
                ForLoopNode forLoopNode = (ForLoopNode) o;
                Expression otherInit = forLoopNode.init;
                Expression expression = this.init;
                if (expression != null ? !expression.equals(otherInit) : otherInit != null) {
                    int i5 = counter + 1;
                    index = i5 % 128;
                    int i6 = i5 % 2;
                    return false;
                }
                Expression otherCondition = forLoopNode.condition;
                Expression expression2 = this.condition;
                if (expression2 != null) {
                    int i7 = index + 113;
                    counter = i7 % 128;
                    int i8 = i7 % 2;
                    if (!expression2.equals(otherCondition)) {
                        return false;
                    }
                } else if (otherCondition != null) {
                    return false;
                }
                Expression otherStep = forLoopNode.step;
                Expression expression3 = this.step;
                if (expression3 != null ? !expression3.equals(otherStep) : otherStep != null) {
                    return false;
                }
                Node otherBody = forLoopNode.body;
                Node node = this.body;
                if (node != null) {
                    // Once the first three parts match, the body's own equals decides the result.
                    return node.equals(otherBody);
                }
                if (otherBody == null) {
                    int i11 = index + 93;
                    counter = i11 % 128;
                    return i11 % 2 != 0;
                }
                int i9 = counter + 123;
                index = i9 % 128;
                if (i9 % 2 != 0) {
                    throw null;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the parts as ((init*31 + condition)*31 + step)*31 + body, using 0 for a null
        // part. Part hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        Expression expression = this.init;
        int hashCode = 0;
        int i = (expression != null ? expression.hashCode() : 0) * 31;
        Expression expression2 = this.condition;
        int i2;
        if (expression2 == null) {
            i2 = 0;
        } else {
            int i3 = counter + 79;
            index = i3 % 128;
            if (i3 % 2 != 0) {
                expression2.hashCode();
                throw null;
            }
            i2 = expression2.hashCode();
        }
        int i3 = (i + i2) * 31;
        Expression expression3 = this.step;
        int i4 = (i3 + (expression3 != null ? expression3.hashCode() : 0)) * 31;
        Node node = this.body;
        if (node != null) {
            int i5 = counter + 57;
            index = i5 % 128;
            if (i5 % 2 != 0) {
                hashCode = node.hashCode();
                int i6 = 24 / 0;
            } else {
                hashCode = node.hashCode();
            }
        }
        return i4 + hashCode;
    }

    @Override
    public final String toString() {
        // Appends the parts in the order init, condition, step, body, separated by decodeTable
        // text. A null init or step is left out, while a null condition or body is appended by
        // StringBuilder as the text null.
        StringBuilder sb = new StringBuilder();
        // makeMeasureSpec(0, 0) is 0, so the key here is 127.
        sb.append(decodeTable(View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern());
        Expression expression = this.init;
        if (expression != null) {
            sb.append(expression);
        }
        sb.append(decodeTable(127 - Color.alpha(0), "").intern());
        sb.append(this.condition);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The key is 128 minus the sign of the zoom controls timeout, so a positive timeout gives
        // 127.
        sb.append(decodeTable(128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "").intern());
        Expression expression3 = this.step;
        if (expression3 != null) {
            int i = counter + 39;
            index = i % 128;
            if (i % 2 != 0) {
                sb.append(expression3);
                throw null;
            }
            sb.append(expression3);
        }
        String sb2 = sb.append(decodeTable(Color.argb(0, 0, 0, 0) + 127, "").intern()).append(this.body).toString();
        int i3 = index + 67;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return sb2;
    }

    @Override
    public final EvalResult evaluate(VariableStore variableStore, Resolver resolver) {
        int i = counter + 107;
        index = i % 128;
        int i2 = i % 2;
        // The initializer runs before the first condition check, even when the condition is false
        // from the start.
        evaluateOptional(this.init, variableStore, resolver);
        int i3 = index + 101;
        counter = i3 % 128;
        int i4 = i3 % 2;
        // The condition is re-tested before every iteration, so a condition that is false at first
        // skips the body and the step entirely.
        while (this.condition.evaluate(variableStore, resolver).isTrue()) {
            EvalResult evaluate = this.body.evaluate(variableStore, resolver);
            // A break result ends the loop without running the step and is not passed upward. The
            // loop then yields an empty result.
            if (evaluate.isBreak()) {
                break;
            }
            if (evaluate.isReturn()) {
                // A return result is handed back unchanged, so an enclosing construct can see it
                // and stop too.
                return evaluate;
            }
            evaluateOptional(this.step, variableStore, resolver);
        }
        // A normal exit and a break both end with a new result holding null.
        return new EvalResult(null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
