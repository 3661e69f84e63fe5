/*
 * Groups fl nodes so they act as one. The constructor copies the list into the array ﻛ, and
 * toString prints each child between text fragments. Evaluation runs the children in list order
 * with one nested dp until a check on a child's result ends the loop. The fragments come from the
 * static ﻐ, which rebuilds them backwards from byte table ｋ under the k.ﱟ lock. Most methods
 * advance the static counter pair ﱟ/ﻏ modulo 128, which every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Composition of all {@link fl}s
 */
public final class fi extends fl {
    public static int ﱟ = 1;
    public static int ﻏ;
    public static final byte[] ｋ = {};
    /**
     * Children in the order the list gave them; set once by the constructor.
     */
    public final fl[] ﻛ;

    public fi(List<fl> nodeList) {
        // The array is sized to the list first, so toArray fills it in place and keeps list order.
        // A null list throws a NullPointerException here.
        ﻛ = new fl[nodeList.size()];
        nodeList.toArray(ﻛ);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int next = ﱟ + 31;
            ﻏ = next % 128;
            int parity = next % 2;
            return true;
        }
        // A null argument falls through to false; otherwise the runtime class must be exactly fi
        // before the cast below.
        if ((o != null ? 5 : 31) != 31) {
            int next = ﻏ + 117;
            ﱟ = next % 128;
            if (next % 2 == 0) {
                Class<?> type = o.getClass();
                int trap = 71 / 0;
                if ((fi.class != type ? 0 : 1) != 1) {
                    return false;
                }
            } else {
                Class<?> type = o.getClass();
                if (fi.class != type) {
                    return false;
                }
            }
            fi other = (fi) o;
            fl[] children = ﻛ;
            fl[] otherChildren = other.ﻛ;
            if (children != null) {
                return children.equals(otherChildren);
            }
            // When this array is null, the other counts as equal only if its array is null too.
            if (otherChildren == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int base = ﱟ;
        int next = base + 33;
        ﻏ = next % 128;
        int parity = next % 2;
        fl[] children = ﻛ;
        // A null child array hashes to 0, matching equals, which treats two null arrays as equal.
        if ((children != null ? 1 : 0) != 0) {
            base += 21;
            ﻏ = base % 128;
            if ((base % 2 != 0 ? 82 : 66) == 82) {
                children.hashCode();
                throw null;
            }
            return children.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
        short range = (short) (-129 - (packed < 0L ? -1 : packed == 0L ? 0 : 1));
        int fulfilledRequestMax = (ViewConfiguration.getTouchSlop() >> 8) - 1057057020;
        int animatedLayoutSpring = -2146138481 - (ViewConfiguration.getPressedStateDuration() >> 16);
        byte DEFAULT_PRETTY_PRINT_INDENT = (byte) Color.alpha(0);
        int mRetainerConfig = TextUtils.getTrimmedLength("") + 1;
        sb.append(ﻐ(range, fulfilledRequestMax, animatedLayoutSpring, DEFAULT_PRETTY_PRINT_INDENT, mRetainerConfig).intern());

        fl[] nodes = ﻛ;
        int count = nodes.length;
        int before = ﱟ + 77;
        ﻏ = before % 128;
        int beforeParity = before % 2;
        int index = 0;
        while (index < count) {
            int step = ﱟ + 99;
            ﻏ = step % 128;
            int stepParity = step % 2;
            fl node = nodes[index];
            short range2 = (short) (View.resolveSize(0, 0) - 80);
            int animatedLayoutFriction = -1057057019 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long childPacked = ExpandableListView.getPackedPositionForChild(0, 0);
            int animatedLayoutSpring2 = (childPacked < 0L ? -1 : childPacked == 0L ? 0 : 1) - 2146138571;
            byte DEFAULT_PRETTY_PRINT_INDENT2 = (byte) Color.red(0);
            int mRetainerState = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            sb.append(ﻐ(range2, animatedLayoutFriction, animatedLayoutSpring2, DEFAULT_PRETTY_PRINT_INDENT2, mRetainerState).intern());
            // Each child is printed through its own toString, with one fragment before it and one
            // after; a final fragment closes the text after the loop.
            sb.append(node.toString());

            short range3 = (short) (111 - Drawable.resolveOpacity(0, 0));
            int animatedLayoutSpring3 = -1057057017 - (byte) KeyEvent.getModifierMetaStateMask();
            long groupPacked = ExpandableListView.getPackedPositionForGroup(0);
            int animatedLayoutFriction2 = -2146138594 - (groupPacked < 0L ? -1 : groupPacked == 0L ? 0 : 1);
            byte DEFAULT_PRETTY_PRINT_INDENT3 = (byte) Gravity.getAbsoluteGravity(0, 0);
            int mRetainerState2 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            sb.append(ﻐ(range3, animatedLayoutSpring3, animatedLayoutFriction2, DEFAULT_PRETTY_PRINT_INDENT3, mRetainerState2).intern());
            index++;

            int after = ﻏ + 113;
            ﱟ = after % 128;
            int afterParity = after % 2;
        }
        short keyEventMax = (short) (View.combineMeasuredStates(0, 0) - 71);
        int fulfilledRequestMax2 = -1057057016 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int animatedLayoutSpring4 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 2146138479;
        byte DEFAULT_PRETTY_PRINT_INDENT4 = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        return sb.append(ﻐ(keyEventMax, fulfilledRequestMax2, animatedLayoutSpring4, DEFAULT_PRETTY_PRINT_INDENT4, packedPositionType).intern()).toString();
    }

    @Override
    public final do_ ﻐ(dp scopeRegistry, ch context2) {
        do_ result = new do_(null);
        // One nested dp is built from the caller's and handed to every child in turn; the caller's
        // dp goes only into this constructor.
        dp nested = new dp(scopeRegistry);

        fl[] nodes = ﻛ;
        int length = nodes.length;
        int next = ﱟ + 69;
        ﻏ = next % 128;
        int parity = next % 2;
        // With no children the loop never runs, and the do_ built from null above is returned.
        for (int index = 0; index < length; index++) {
            result = nodes[index].ﻐ(nested, context2);
            // The loop stops at the first child whose result returns true from ﻐ(), then ﾒ(), then
            // ﱡ(), checked in that order, and returns that result. Otherwise the last child's
            // result is returned.
            boolean stopped = result.ﻐ();
            int flag = 1;
            if ((!stopped ? 1 : 0) == 0) {
                break;
            }
            if (!result.ﾒ()) {
                flag = 0;
            }
            if (flag != 0) {
                break;
            }
            int step = ﻏ + 67;
            ﱟ = step % 128;
            if (step % 2 == 0) {
                result.ﱡ();
                throw null;
            }
            if (result.ﱡ()) {
                break;
            }
        }
        return result;
    }

    // Rebuilds the string from the key bytes, walking them backwards
    public static String ﻐ(short range, int offset, int animatedLayoutFriction, byte DEFAULT_PRETTY_PRINT_INDENT, int mRetainerConfig) {
        String obj;
        synchronized (k.ﱟ) {
            StringBuilder sb = new StringBuilder();
            // count is mRetainerConfig + 1, so passing 1 gives count 2. That decodes two chars:
            // one from animatedLayoutFriction and one from a table byte.
            int count = mRetainerConfig + 1;
            int flag = 0;
            if (count == -1) {
                flag = 1;
            }
            // Only a mRetainerConfig of -2 makes count -1. The length then becomes the table byte
            // at offset + 1057057020, plus 1, and flag moves the start up so that byte is skipped.
            if (flag != 0) {
                count = (byte) (ｋ[offset + 1057057020] + 1);
            }
            if (count > 0) {
                int start;
                try {
                    // offset is the table index minus 1057057020. With offset -1057057020, count 3
                    // and flag 0, reading starts at index 1 and reads bytes 1 then 0.
                    start = offset + count - 2 + 1057057020 + flag;
                } catch (Throwable th) {
                    throw new IllegalMonitorStateException();
                }
                k.ﾒ = start;
                // Here k.ﾒ is the read cursor, k.ﾇ the XOR key, k.ﻛ the previous char and k.ﻐ the
                // loop counter. Holding k.ﱟ stops other code that takes the same lock from
                // changing them mid-run.
                k.ﾇ = DEFAULT_PRETTY_PRINT_INDENT;
                sb.append(k.ｋ = (char) (animatedLayoutFriction + 2146138604));
                k.ﻛ = k.ｋ;
                k.ﻐ = 1;
                while (k.ﻐ < count) {
                    byte current = ｋ[k.ﾒ--];
                    // Each char is the previous char plus the byte shifted by range and XORed with
                    // the key, so one wrong byte alters every char after it.
                    sb.append(k.ｋ = (char) (k.ﻛ + ((byte) (current + range) ^ k.ﾇ)));
                    k.ﻛ = k.ｋ;
                    k.ﻐ++;
                }
            }
            obj = sb.toString();
        }
        return obj;
    }
}
