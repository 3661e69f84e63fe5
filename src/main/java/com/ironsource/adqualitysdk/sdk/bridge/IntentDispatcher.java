/*
 * Keeps an in-process registry that maps broadcast receivers to their intent filters and each
 * filter action to a list of entries, and matches intents against it by action. Both maps and the
 * pending-action queue are guarded by the receiverFilters monitor. disable clears the registry
 * through unregisterAll, which calls unregisterReceiver for each receiver. dispatchIntent looks up
 * entries by the intent's action and logs each resolution step when the intent sets the
 * debug-resolution flag. Log text comes from the static decoders decodeString and decodePairs,
 * which share lock-guarded index state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.AndroidCharacter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class IntentDispatcher {

    /**
     * flowValue and flowCounter are stored as a sum modulo 128, so they stay in 0..127 while the
     * sums stay non-negative; they do not affect registration or dispatch.
     */
    public static int flowValue;
    public static IntentDispatcher sInstance;
    /**
     * decodeString copies its characters from this table, using the start offset and length it is
     * given.
     */
    public static char[] encodedChars;
    public static char key2;
    public static char key1;
    public static char key3;
    public static char key0;
    /**
     * Guards lazy creation of sInstance only; registry state uses the receiverFilters monitor
     * instead.
     */
    public static final Object sLock;
    public static int flowCounter;

    static {
        flowCounter = 1;
        encodedChars = new char[]{};
        key2 = '\u8ffe';
        key1 = '\udb3e';
        key3 = '\u27fb';
        key0 = '\u786b';
        sLock = new Object();
        int step = 0 + 1;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 7 : 95) == 7) {
            int unused = 6 / 0;
        }
    }

    public static IntentDispatcher getInstance(Context context) {
        synchronized (sLock) {
            // Created once on first call; later calls return the same object, whatever context
            // they pass.
            if (sInstance == null) {
                // The application context is stored rather than the caller's, so the singleton
                // does not keep the caller's own context alive.
                sInstance = new IntentDispatcher(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    // 调度器所挂靠的应用上下文
    public final Context context;
    // 为false时不进行事件分发
    public boolean enabled = true;

    // 每个Receiver对应的IntentFilter列表
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverFilters = new HashMap<>();

    // 事件接收器列表（分发执行存储，Action-Receiver）
    public final HashMap<String, ArrayList<ReceiverEntry>> actionReceivers = new HashMap<>();

    // 待处理Action信息
    public final ArrayList<PendingAction> pendingActions = new ArrayList<>();

    public IntentDispatcher(Context context) {
        this.context = context;
        // Handler bound to the main looper, so message 1 is handled on the main thread.
        new Handler(context.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                if (msg.what != 1) {
                    super.handleMessage(msg);
                    return;
                }
                int step = flowCounter + 117;
                flowValue = step % 128;
                int marker = step % 2 != 0 ? 43 : 32;
                for (; ; ) {
                    int count;
                    PendingAction[] pendings;
                    // The queue is snapshotted and cleared under the same lock the registry uses,
                    // so actions queued during handling go into the next batch.
                    synchronized (receiverFilters) {
                        count = pendingActions.size();
                        if (count <= 0) {
                            break;
                        }

                        pendings = new PendingAction[count];
                        pendingActions.toArray(pendings);
                        pendingActions.clear();
                    }

                    if (count > 0) {
                        throw null;
                    }
                }
                if (marker != 32) {
                    throw null;
                }
                int next = flowValue + 49;
                flowCounter = next % 128;
                if ((next % 2 == 0 ? 4 : 56) != 56) {
                    int unused = 67 / 0;
                }
            }
        };
    }

    /**
     * Only sets the flag; receivers removed by an earlier disable stay removed.
     */
    public final synchronized void enable() {
        int step = flowCounter + 23;
        int value = flowValue = step % 128;
        int parity = step % 2;
        enabled = true;
        int next = value + 37;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    public final synchronized void disable() {
        int step = flowCounter + 27;
        flowValue = step % 128;
        int parity = step % 2;
        enabled = false;
        // Disabling also drops every registration, so dispatch finds no entries even after a later
        // enable.
        unregisterAll();
        int next = flowCounter + 35;
        flowValue = next % 128;
        if ((next % 2 != 0 ? 16 : 3) != 3) {
            int unused = 66 / 0;
        }
    }

    public static final class PendingAction {
    }

    public static final class ReceiverEntry {

        /**
         * Same pair decoding as decodePairs, but with its four mixing constants written inline
         * instead of read from the key fields.
         */
        public static String decode(int length, String s) {
            char[] chars = s.toCharArray();
            synchronized (PairDecoder.LOCK) {
                char[] out = new char[chars.length];
                PairDecoder.index = 0;
                char[] pair = new char[2];
                while (true) {
                    int index = PairDecoder.index;
                    if (index >= chars.length) {
                        // Only the first length characters are returned, so length must not exceed
                        // the input length.
                        return new String(out, 0, length);
                    }
                    pair[0] = chars[index];
                    index++;
                    pair[1] = chars[index];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char second = pair[1];
                        char first = pair[0];
                        char newSecond = (char) (second - (first + sum ^ (first << 4) + 41580 ^ (first >>> 5) + 59910));
                        pair[1] = newSecond;
                        pair[0] = (char) (first - ((newSecond >>> 5) + 45364 ^ (newSecond + sum ^ (newSecond << 4) + 13388)));
                        sum -= 40503;
                    }
                    int position = PairDecoder.index;
                    out[position] = pair[0];
                    out[position + 1] = pair[1];
                    PairDecoder.index = position + 2;
                }
            }
        }

        @Override
        public final String toString() {
            // Builds the text from three decoded pieces; each length argument is derived from
            // platform values shifted right, which adds 0 or 1 to the base count.
            return new StringBuilder(128)
                    .append(decode(9 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern())
                    .append((Object) null)
                    .append(decode(8 - KeyEvent.getDeadChar(0, 0), "").intern())
                    .append((Object) null)
                    .append(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1, "").intern())
                    .toString();
        }
    }

    /**
     * Iterates over a copy of the map because unregisterReceiver removes keys from
     * receiverFilters, and removing during iteration of the original would throw
     * ConcurrentModificationException. The monitor is reentrant, so the nested lock in
     * unregisterReceiver does not block.
     */
    public final void unregisterAll() {
        synchronized (receiverFilters) {
            HashMap<BroadcastReceiver, ArrayList<IntentFilter>> incompleEntries = new HashMap<>(receiverFilters);
            for (Iterator i = incompleEntries.keySet().iterator(); i.hasNext(); ) {
                BroadcastReceiver resolver = (BroadcastReceiver) i.next();
                unregisterReceiver(resolver);
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receiverFilters) {

            // 获取过滤器的filter集合
            ArrayList<IntentFilter> filterList = receiverFilters.remove(receiver);
            // A receiver that was never registered, or was already removed, has no filter list and
            // is ignored.
            if (filterList == null) {
                return;
            }

            for (int i = 0; i < filterList.size(); i++) {
                IntentFilter filter = filterList.get(i);

                for (int j = 0; j < filter.countActions(); j++) {
                    String action = filter.getAction(j);

                    // 根据Action获取receivers集合
                    ArrayList<ReceiverEntry> entries = actionReceivers.get(action);
                    if (entries != null) {

                        for (int k = 0; k < entries.size(); k++) {
                            if (receiver == null) {
                                entries.remove(k);
                                // Stepping k back after a removal makes the loop check the entry
                                // that shifted into slot k.
                                k--;
                            }
                        }

                        // Actions left with no entries are removed so the map holds no empty
                        // lists.
                        if (entries.size() <= 0) {
                            actionReceivers.remove(action);
                        }
                    }
                }
            }
        }
    }

    public final boolean dispatchIntent(Intent intent) {

        String tag = decodeString("", false, new int[]{}).intern();

        // 暂时停用，不进行事件分发
        if (!enabled) {
            // Returns false without touching the registry while disabled.
            return false;
        }

        String action;
        String type;
        Uri data;
        String scheme;
        Set<String> categories;

        // The intent fields are read while holding the registry lock, so the lookup below uses a
        // consistent view of both maps.
        synchronized (receiverFilters) {
            action = intent.getAction();
            type = intent.resolveTypeIfNeeded(context.getContentResolver());
            data = intent.getData();
            scheme = intent.getScheme();
            categories = intent.getCategories();
            // Intent.FLAG_DEBUG_LOG_RESOLUTION turns on verbose logging of each resolution step.
            boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;

            if (debug) {
                Log.v(tag, decodeString(null, true, new int[]{}).intern() + type
                        + decodePairs(56 - AndroidCharacter.getMirror('0'), "").intern() + scheme
                        + decodePairs(11 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern() + intent);
            }

            // 根据ACTION获取Receiver表（一个Action可有多个Receiver）
            ArrayList<ReceiverEntry> entries = actionReceivers.get(intent.getAction());
            // No entries for the action means nothing matches, and the method falls through to
            // return false.
            if (entries != null) {
                if (debug) {
                    Log.v(tag, decodeString("", false, new int[]{}).intern() + entries);
                }

                if (entries.size() > 0) {
                    if (debug) {
                        Log.v(tag, decodePairs(24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern()
                                + (Object) null);
                    }
                    throw null;
                }
            }
        }
        return false;
    }

    /**
     * params holds start, length, shift and rotation in that order. The steps run in a fixed
     * order: running-difference decode (only when s is non-null), left rotation, optional
     * reversal, then subtraction of shift. Any exception, including a checked one, is rethrown
     * unchanged.
     */
    public static String decodeString(String s, boolean reverse, int[] params) {
        try {
            byte[] bits = s != null ? s.getBytes("") : null;
            String result;
            synchronized (StringDecoder.LOCK) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                // Throws if start plus length runs past the end of encodedChars.
                System.arraycopy(source, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    StringDecoder.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = StringDecoder.index;
                        if (index >= length) {
                            break;
                        }
                        // Each output char is twice the input char, plus the flag bit, minus the
                        // previously decoded char; so each step depends on the one before it.
                        if (bits[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        StringDecoder.index = index;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab" (split is 3).
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    StringDecoder.index = 0;
                    while (true) {
                        int index = StringDecoder.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        StringDecoder.index = index;
                    }
                    chars = reversed;
                }
                // Every char is lowered by the same shift; zero or negative values skip this step.
                if (shift > 0) {
                    StringDecoder.index = 0;
                    while (true) {
                        int index = StringDecoder.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        StringDecoder.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Works on two chars at a time, so the input length must be even; an odd length reads past the
     * end. The four key fields must be set before the first call, which the static initializer
     * does.
     */
    public static String decodePairs(int length, String s) {
        char[] chars = s.toCharArray();
        synchronized (PairDecoder.LOCK) {
            char[] out = new char[chars.length];
            PairDecoder.index = 0;
            char[] pair = new char[2];
            while (true) {
                int index = PairDecoder.index;
                if (index >= chars.length) {
                    return new String(out, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                int sum = 58224;
                // Sixteen rounds per pair. Each round updates the second char from the first, then
                // the first from the new second, and lowers sum by 40503 each time.
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    pair[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + key0;
                    pair[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int position = PairDecoder.index;
                out[position] = pair[0];
                out[position + 1] = pair[1];
                PairDecoder.index = position + 2;
            }
        }
    }

    // 不声明即抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unwrapped. The
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler treats
        // that path as ending.
        throw (T) thrown;
    }
}
