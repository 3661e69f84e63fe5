/*
 * Turns activity start and stop into named events for a Resolver, but only for activities that
 * Resolver.matchesActivity accepts against the stored list. Each matching event is dispatched
 * twice: once right away on the calling thread with the third dispatch argument true, and once
 * from a task posted to TaskRunner with it false. Event names are rebuilt by decodeText from the
 * DATA table while holding the DecodeState3 lock. The static counters are rewritten on every call,
 * and their parity picks between code paths.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ResolverActivityCallback implements ActivityCallback {
    /**
     * The Resolver that receives every dispatch, both the immediate one and the posted one.
     */
    public final Resolver owner;
    /**
     * The activity filter handed to Resolver.matchesActivity. It is kept by reference, so later
     * changes to the caller's list change which activities match.
     */
    public final List names;

    public ResolverActivityCallback(final Resolver owner, final ArrayList names) {
        this.owner = owner;
        this.names = names;
    }

    /**
     * Static and shared by every instance and thread without locking. Each method sets one counter
     * to (the other + a constant) % 128, so both stay within 0..127.
     */
    public static int callCounter = 1;
    public static int stateCounter = 0;

    /**
     * Source table for decodeText. Each decode copies key[1] chars starting at index key[0].
     */
    public static final char[] DATA = { };

    @Override
    public final void onActivityStarted(final Activity activity) {
        int seed = stateCounter + 53;
        callCounter = seed % 128;
        // The start event is decoded with reversal turned on, and the name is interned so that
        // equal names share one String instance.
        sendEvent(decodeText("", true, new int[]{}).intern(), activity, names);
        int next = callCounter + 13;
        stateCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        int seed = callCounter + 9;
        stateCounter = seed % 128;
        // Seed parity picks the decode variant. An odd seed (branch 79) decodes without reversal,
        // and an even seed decodes with it.
        int branch = seed % 2 != 0 ? 79 : 58;
        sendEvent((branch != 79 ? decodeText("", true, new int[]{})
                : decodeText("", false, new int[]{})).intern(), activity,
                names);
    }

    /**
     * 若 Activity 匹配，立即分发一次，再通过 TaskRunner 分发一次
     */
    public final void sendEvent(String str, final Activity activity, List<String> list) {
        int seed = stateCounter + 41;
        callCounter = seed % 128;
        int branch = seed % 2 == 0 ? 1 : 0;
        // The match is decided here, before any dispatch. A non-matching activity returns with
        // nothing dispatched and nothing posted.
        boolean matches = Resolver.matchesActivity(activity, list);
        if (branch != 0) {
            int fault = 72 / 0;
            if (!matches) {
                return;
            }
        } else if (!matches) {
            return;
        }
        // The full event name is a decoded prefix followed by the start or stop suffix passed in
        // as str.
        final String name = new StringBuilder().append(decodeText("", false, new int[]{}).intern()).append(str).toString();
        // The first dispatch runs synchronously on the lifecycle thread, with the third argument
        // true.
        Resolver.dispatch(owner, name, true, false,
                Collections.singletonList(activity));
        // The posted copy repeats the dispatch later with the third argument false. The name and
        // the activity are captured as finals, so the task uses the same values even if the
        // counters change in between.
        TaskRunner.post(new SafeRunnable() {
            @Override
            public final void doWork() {
                Resolver.dispatch(owner, name, false, false,
                        Collections
                                .singletonList(
                                        activity));
            }
        });
        int next = stateCounter + 5;
        callCounter = next % 128;
    }

    /**
     * 从内置数据中还原一个字符串
     */
    public static String decodeText(String decodeval, boolean load, int[] ket) {
        // Reads ket as {offset, length, subtrahend, rotation}, copies that slice of DATA, then
        // applies up to four steps in fixed order: a bit merge, a left rotation, an optional
        // reversal, and a subtraction.
        try {
            final byte[] params = decodeval.getBytes("");
            String result;
            // The loop index lives in the static DecodeState3.index, so the whole decode holds
            // DecodeState3.LOCK to keep concurrent calls from sharing that index.
            synchronized (DecodeState3.LOCK) {
                // ket must hold at least four ints. A shorter array throws
                // ArrayIndexOutOfBoundsException, which rethrow passes on as the same exception.
                final int offset = ket[0];
                final int len = ket[1];
                final int addCode = ket[2];
                final int keyLen = ket[3];
                char[] source = DATA;
                char[] ret = new char[len];
                // Throws if offset plus len goes past the end of DATA, or if either value is
                // negative.
                System.arraycopy(source, offset, ret, 0, len);
                if (null != params) {
                    char[] vls = new char[len];
                    DecodeState3.index = 0;
                    char curVal = '\0';
                    while (true) {
                        int index = DecodeState3.index;
                        if (index >= len) {
                            break;
                        }
                        if (params[index] == 1) {
                            // Each char is doubled, plus 1 when the matching byte is 1, minus the
                            // previous output char. For ret = {3, 5} and bytes {1, 0}: vls[0] = 6
                            // + 1 - 0 = 7, and vls[1] = 10 - 7 = 3. The byte array must be at
                            // least len long.
                            vls[index] = (char) ((ret[index] << 1) + 1 - curVal);
                        } else {
                            vls[index] = (char) ((ret[index] << 1) - curVal);
                        }
                        curVal = vls[index];
                        index++;
                        DecodeState3.index = index;
                    }
                    ret = vls;
                }
                if (keyLen > 0) {
                    char[] tmpRet = new char[len];
                    System.arraycopy(ret, 0, tmpRet, 0, len);
                    // Rotates left by keyLen. With len 5 and keyLen 2, "abcde" becomes "cdeab",
                    // because the first keyLen chars move to the end. A keyLen larger than len
                    // makes split negative and arraycopy throws.
                    int split = len - keyLen;
                    System.arraycopy(tmpRet, 0, ret, split, keyLen);
                    System.arraycopy(tmpRet, keyLen, ret, 0, split);
                }
                if (load) {
                    char[] loadRet = new char[len];
                    DecodeState3.index = 0;
                    while (true) {
                        int index = DecodeState3.index;
                        if (index >= len) {
                            break;
                        }
                        // Reverses the buffer. Output index 0 takes the last char, and output
                        // index len - 1 takes the first.
                        loadRet[index] = ret[len - index - 1];
                        index++;
                        DecodeState3.index = index;
                    }
                    ret = loadRet;
                }
                if (addCode > 0) {
                    DecodeState3.index = 0;
                    while (true) {
                        int index = DecodeState3.index;
                        if (index >= len) {
                            break;
                        }
                        // Subtracts ket[2], the same value as addCode, from every char. Char
                        // arithmetic wraps modulo 65536, so a small char minus a larger value
                        // wraps to a high code point.
                        ret[index] -= ket[2];
                        index++;
                        DecodeState3.index = index;
                    }
                }
                result = new String(ret);
            }
            return result;
        } catch (Throwable e) {
            // Any failure inside, including a bad key array or charset, leaves as the original
            // exception type rather than a wrapper.
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable, even a checked one, is
     * thrown as is without a throws clause. The declared RuntimeException return only lets callers
     * write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exc) throws T {
        throw (T) exc;
    }
}
