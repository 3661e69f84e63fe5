/*
 * Forwards activity lifecycle events to a Resolver as named dispatches. The arguments are the
 * activity, plus the Bundle for create and save-state. Most callbacks first require
 * Resolver.matchesActivity to accept the activity against the stored list, but attach and detach
 * send without that check. Each event goes through sendActivityEvent or sendWithBundle into
 * sendLater. sendLater dispatches once on the calling thread through send with async true, then
 * posts a TaskRunner task that repeats it with async false. Names come from decodePairs or
 * decodeBlocks, and send puts one more decoded prefix in front of each.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ResolverLifecycleCallbacks extends ActivityCallbacks2 {
    /**
     * Static and shared by every instance and thread without locking. Each update stores (the
     * other counter + a constant) % 128, so both stay within 0..127.
     */
    public static int callCounter = 1;
    public static int stateCounter;
    /**
     * A 6-by-6 lookup grid for decodePairs. The row and column arithmetic indexes up to 35, so it
     * needs at least 36 entries.
     */
    public static final char[] CHARS = { };
    /**
     * Key schedule template for decodeBlocks. Each call clones it, so expandKey never alters this
     * array.
     */
    public static final int[] INTS = { };
    public final Resolver owner;
    /**
     * The activity filter, kept by reference. Later changes to the caller's list change which
     * activities match.
     */
    public final List activities;

    public ResolverLifecycleCallbacks(final Resolver owner, final ArrayList activities) {
        this.owner = owner;
        this.activities = activities;
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        int seed = callCounter + 107;
        stateCounter = seed % 128;
        // Seed parity picks which branch runs. Both branches test the same match and send the same
        // decoded name.
        int branch = seed % 2 != 0 ? 0 : 1;
        List list = activities;
        if (branch != 0) {
            // Pause sends only when the activity matches. The length and key given to decodePairs
            // come from platform calls and constants.
            if ((Resolver.matchesActivity(activity, list) ? 11 : 2) != 2) {
                // 发送Activity消息
                sendActivityEvent(activity, decodePairs("", 16 - TextUtils.getTrimmedLength(""),
                        (byte) (65 - KeyEvent.keyCodeFromString(""))).intern());
            }
        } else {
            boolean matches = Resolver.matchesActivity(activity, list);
            int fault = 9 / 0;
            if (matches) {
                // 发送Activity消息
                sendActivityEvent(activity, decodePairs("", 16 - TextUtils.getTrimmedLength(""),
                        (byte) (65 - KeyEvent.keyCodeFromString(""))).intern());
            }
        }
        int next = callCounter + 81;
        stateCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        int seed = callCounter + 5;
        stateCounter = seed % 128;
        // Resume sends only on a match. Its name comes from decodeBlocks, with a requested length
        // of 17 plus a color value.
        if ((Resolver.matchesActivity(activity, activities) ? 1 : 0) == 1) {
            int next = stateCounter + 67;
            callCounter = next % 128;
            // 发送Activity消息
            sendActivityEvent(activity, decodeBlocks(Color.argb(0, 0, 0, 0) + 17, new int[]{}).intern());
            int after = stateCounter + 81;
            callCounter = after % 128;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        int seed = callCounter + 41;
        stateCounter = seed % 128;
        if ((Resolver.matchesActivity(activity, activities) ? 0 : 1) == 0) {
            int next = callCounter + 7;
            stateCounter = next % 128;
            int length;
            int key;
            // Seed parity picks between two length and key pairs for decodePairs, each built from
            // platform calls and constants.
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                length = 27 - View.resolveSize(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                key = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 110;
            } else {
                length = 14 - View.resolveSize(1, 1);
                float maxVolume = AudioTrack.getMaxVolume();
                key = 17 << (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
            }
            // 发送Activity消息
            sendWithBundle(decodePairs("", length, (byte) key).intern(), activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        // Start sends only on a match. The counter updates after the if run whether or not
        // anything was sent.
        boolean matches = Resolver.matchesActivity(activity, activities);
        if (matches) {
            int seed = callCounter + 11;
            stateCounter = seed % 128;
            // 发送Activity消息
            sendActivityEvent(activity, decodePairs("", View.MeasureSpec.getSize(0) + 17,
                    (byte) (Color.argb(0, 0, 0, 0) + 42)).intern());
            int next = stateCounter + 109;
            callCounter = next % 128;
        }
        int after = stateCounter + 99;
        callCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    @Override
    public final void onActivityDetached(final Activity activity) {
        // Detach sends for every activity, with no matchesActivity check.
        int seed = callCounter + 33;
        stateCounter = seed % 128;
        // 发送Activity消息
        sendActivityEvent(activity, decodePairs("", 24 - TextUtils.indexOf("", '0', 0, 0),
                (byte) (66 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern());
        int next = stateCounter + 101;
        callCounter = next % 128;
    }

    @Override
    public final void onActivityAttached(final Activity activity) {
        // Attach also skips the matchesActivity check and sends for every activity.
        int seed = stateCounter + 29;
        callCounter = seed % 128;
        // 发送Activity消息
        sendActivityEvent(activity, decodePairs("", (ViewConfiguration.getPressedStateDuration() >> 16) + 21,
                (byte) (41 - View.resolveSizeAndState(0, 0, 0))).intern());
        int next = stateCounter + 107;
        callCounter = next % 128;
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        int seed = callCounter + 29;
        stateCounter = seed % 128;
        // Destroy sends only on a match. The next step picks one of two length and key pairs by
        // parity.
        if (Resolver.matchesActivity(activity, activities)) {
            int next = callCounter + 69;
            stateCounter = next % 128;
            int length;
            int key;
            if ((next % 2 != 0 ? 49 : 86) != 49) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19;
                key = android.os.Process.getGidForName("") + 108;
            } else {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12;
                key = 42 - android.os.Process.getGidForName("");
            }
            // 发送Activity消息
            sendActivityEvent(activity, decodePairs("", length, (byte) key).intern());
            int after = callCounter + 47;
            stateCounter = after % 128;
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        int seed = callCounter + 55;
        stateCounter = seed % 128;
        List list = activities;
        if (seed % 2 != 0) {
            Resolver.matchesActivity(activity, list);
            throw null;
        }
        // Stop sends only on a match, with a length and key taken from platform calls plus
        // constants.
        if (Resolver.matchesActivity(activity, list)) {
            // 发送Activity消息
            sendActivityEvent(activity, decodePairs("", 17 - TextUtils.getTrimmedLength(""),
                    (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38)).intern());
            int next = callCounter + 113;
            stateCounter = next % 128;
        }
    }

    /**
     * Wraps the activity in an immutable one-element list and hands it to sendLater, so every
     * plain lifecycle event is dispatched twice with that same list.
     */
    public final void sendActivityEvent(Activity activity, String str) {
        int seed = callCounter + 87;
        stateCounter = seed % 128;
        List<Object> arguments =
                Collections.singletonList(activity);

        // 发送事件
        sendLater(str, arguments);
        int next = callCounter + 21;
        stateCounter = next % 128;
    }

    /**
     * 按块解码内置字符串
     */
    public static String decodeBlocks(int rlength, int[] numbers) {
        // The loop state (index, left and right halves) lives in CipherState's static fields, so
        // the whole decode holds CipherState.LOCK.
        synchronized (CipherState.LOCK) {
            char[] ps = new char[4];
            // Each int produces two chars, so the buffer is twice numbers.length. rlength then
            // trims the result and must not exceed that size.
            char[] deStr = new char[numbers.length << 1];
            int[] keyDecode = INTS.clone();
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                // numbers is consumed two ints per block, so an odd length makes the second read
                // go past the end and throw.
                if (index >= numbers.length) {
                    return new String(deStr, 0, rlength);
                }
                int val = numbers[index];
                // Each int is split into high and low 16-bit chars. The first int becomes the
                // 32-bit left half and the second the right half.
                char c0 = ps[0] = (char) (val >> 16);
                char c1 = ps[1] = (char) val;
                index++;
                int nextVal = numbers[index];
                char c2 = ps[2] = (char) (nextVal >> 16);
                char c3 = ps[3] = (char) nextVal;
                CipherState.left = (c0 << 16) + c1;
                CipherState.right = (c2 << 16) + c3;
                // expandKey runs on the cloned schedule both before and after each block, so the
                // schedule state advances per block.
                CipherState.expandKey(keyDecode);

                // Sixteen rounds: left is XORed with the round key, right takes in
                // substitute(left), and the halves swap.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.substitute(CipherState.left ^= keyDecode[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // The last swap is undone, then keys 16 and 17 are XORed into right and left, so
                // keyDecode needs at least 18 entries.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keyDecode[16];
                CipherState.left ^= keyDecode[17];

                int leftValue = CipherState.left;
                ps[0] = (char) (leftValue >>> 16);
                ps[1] = (char) leftValue;
                int rightValue = CipherState.right;
                ps[2] = (char) (rightValue >>> 16);
                ps[3] = (char) rightValue;
                CipherState.expandKey(keyDecode);

                int position = CipherState.index;
                // Writes four chars at twice the block's first index. For example, the block that
                // starts at numbers[2] fills deStr[4..7].
                int target = position << 1;
                deStr[target] = ps[0];
                deStr[target + 1] = ps[1];
                deStr[target + 2] = ps[2];
                deStr[target + 3] = ps[3];
                // Moves forward two ints, matching the two that were read for this block.
                CipherState.index = position + 2;
            }
        }
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        int seed = stateCounter + 57;
        callCounter = seed % 128;
        // Create sends only on a match and passes the creation Bundle along with the activity.
        if ((Resolver.matchesActivity(activity, activities) ? 1 : 0) != 0) {
            int next = callCounter + 91;
            stateCounter = next % 128;
            int length;
            byte key;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                length = 115 << KeyEvent.getMaxKeyCode() * 8;
                key = (byte) (103 % Color.green(0));
            } else {
                length = (KeyEvent.getMaxKeyCode() >> 16) + 17;
                key = (byte) (Color.green(0) + 25);
            }
            // 发送Activity消息
            sendWithBundle(decodePairs("", length, key).intern(), activity, bundle);
        }
    }

    /**
     * 按字符对解码内置字符串
     */
    public static String decodePairs(String vl, int oldness, byte hh) {
        // vl must have at least oldness chars. oldness sets the output length, and hh is
        // subtracted from chars that are not looked up in the grid.
        char[] data = vl.toCharArray();
        String result;
        synchronized (DecodeState2.LOCK) {
            char[] arr = CHARS;
            char[] chars = new char[oldness];
            // For an odd length, the last char is decoded alone by subtracting hh, and oldness
            // drops by one so the pair loop sees an even count. The decrement happens before
            // data[oldness] is read, so both refer to the last position.
            if (oldness % 2 != 0) {
                chars[--oldness] = (char) (data[oldness] - hh);
            }
            // Length 0 gives an empty string. Length 1 is fully handled by the odd-length step
            // above.
            if (oldness > 1) {
                DecodeState2.index = 0;
                while (true) {
                    int index = DecodeState2.index;
                    if (index >= oldness) {
                        break;
                    }
                    DecodeState2.first = data[index];
                    DecodeState2.second = data[DecodeState2.index + 1];
                    // A pair of identical chars is decoded by subtracting hh from each, without
                    // using the grid.
                    if (DecodeState2.first == DecodeState2.second) {
                        chars[DecodeState2.index] = (char) (DecodeState2.first - hh);
                        chars[DecodeState2.index + 1] = (char) (DecodeState2.second - hh);
                    } else {
                        // Otherwise each char is treated as a cell of a 6-wide grid, with row =
                        // value / 6 and column = value % 6.
                        DecodeState2.firstRow = DecodeState2.first / 6;
                        DecodeState2.firstColumn = DecodeState2.first % 6;
                        DecodeState2.secondRow = DecodeState2.second / 6;
                        DecodeState2.secondColumn = DecodeState2.second % 6;
                        // When both chars share a column, both rows are moved by the helper with
                        // grid size 6, and the new cells are read from CHARS.
                        if (DecodeState2.firstColumn == DecodeState2.secondColumn) {
                            DecodeState2.firstRow = j$$ExternalSyntheticOutline0.m(DecodeState2.firstRow, 6, 1, 6);
                            DecodeState2.secondRow = j$$ExternalSyntheticOutline0.m(DecodeState2.secondRow, 6, 1, 6);
                            int firstIndex = DecodeState2.firstRow * 6 + DecodeState2.firstColumn;
                            int secondIndex = DecodeState2.secondRow * 6 + DecodeState2.secondColumn;
                            int position = DecodeState2.index;
                            chars[position] = arr[firstIndex];
                            chars[position + 1] = arr[secondIndex];
                        } else if (DecodeState2.firstRow == DecodeState2.secondRow) {
                            // When both chars share a row, both columns are moved by the same
                            // helper instead.
                            DecodeState2.firstColumn = j$$ExternalSyntheticOutline0.m(DecodeState2.firstColumn, 6, 1, 6);
                            DecodeState2.secondColumn = j$$ExternalSyntheticOutline0.m(DecodeState2.secondColumn, 6, 1, 6);
                            int firstIndex = DecodeState2.firstRow * 6 + DecodeState2.firstColumn;
                            int secondIndex = DecodeState2.secondRow * 6 + DecodeState2.secondColumn;
                            int position = DecodeState2.index;
                            chars[position] = arr[firstIndex];
                            chars[position + 1] = arr[secondIndex];
                        } else {
                            // Different row and column: each char keeps its own row and takes the
                            // other's column. For example, 7 (row 1, column 1) and 14 (row 2,
                            // column 2) give CHARS[8] and CHARS[13].
                            int firstIndex = DecodeState2.firstRow * 6 + DecodeState2.secondColumn;
                            int secondIndex = DecodeState2.secondRow * 6 + DecodeState2.firstColumn;
                            int position = DecodeState2.index;
                            chars[position] = arr[firstIndex];
                            chars[position + 1] = arr[secondIndex];
                        }
                    }
                    DecodeState2.index += 2;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * 发送事件
     * @param name 事件名称，会加上前缀
     * @param arguments 参数
     * @param async 传给 Resolver 的分发标志
     */
    public final void send(final String name, final List arguments, final boolean async) {
        // The prefix is decoded again on every send. The fourth dispatch argument is always false
        // from this class.
        final String cname = new StringBuilder().append(decodeBlocks(18 + (ViewConfiguration.getScrollBarSize() >> 8), new int[] {}).intern()).append(name).toString();
        Resolver.dispatch(owner, cname, async, false, arguments);
        int seed = callCounter + 43;
        stateCounter = seed % 128;

    }

    /**
     * 立即发送一次，再通过 TaskRunner 发送一次
     */
    public final void sendLater(final String var1, final List<Object> var2) {
        // The synchronous dispatch with async true finishes before the repeat is posted. If it
        // throws, nothing is posted.
        send(var1, var2, true);

        final List<Object> loc1 = var2;

        // The posted copy uses async false with the same name and the same list reference,
        // captured as finals.
        TaskRunner.post(new SafeRunnable() {
            @Override
            public final void doWork() {
                int seed = ResolverLifecycleCallbacks.callCounter + 71;
                ResolverLifecycleCallbacks.stateCounter = seed % 128;
                ResolverLifecycleCallbacks.this.send(var1, loc1, false);
                int next = ResolverLifecycleCallbacks.callCounter + 87;
                ResolverLifecycleCallbacks.stateCounter = next % 128;
            }
        });

        int seed = callCounter + 9;
        stateCounter = seed % 128;
        if ((seed % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    /**
     * 发送事件，带Bundle
     * @param name 名称
     * @param activity Activity
     * @param bundle Bundle
     */
    public final void sendWithBundle(final String name, final Activity activity, final Bundle bundle) {
        int seed = callCounter + 35;
        stateCounter = seed % 128;
        // Activity first, then bundle. Arrays.asList accepts a null bundle and yields a fixed-size
        // list.
        sendLater(name, Arrays.asList(new Object[] { activity, bundle }));
        int next = callCounter + 75;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 37 : 21) != 21) {
            int fault = 73 / 0;
        }
    }
}
