/*
 * A terminal TrackerCallback that turns each page callback with a View host into a named Resolver
 * dispatch. Every on* method decodes an event suffix with decodeText and passes it to
 * dispatchEvent. The plain variants pass a null extra, and the *With variants pass the caller's
 * value. dispatchEvent adds a decoded prefix and sends four arguments to Resolver.dispatch, using
 * the async flag fixed at construction. The handle* methods cast their untyped arguments and call
 * the matching on* method. The static counters are shared by all instances and rewritten on every
 * call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class ResolverViewHandler extends TrackerCallback {
    /**
     * Every dispatch from this handler goes to this Resolver.
     */
    public final Resolver owner;
    /**
     * Fixed per instance and used as the third argument of every dispatch, so one handler never
     * mixes both flag values.
     */
    public final boolean async;

    public ResolverViewHandler(final Resolver owner, final boolean async) {
        this.owner = owner;
        this.async = async;
    }

    /**
     * Static and shared by all instances and threads without locking. Each update stores (the
     * other counter + a constant) % 128, keeping both within 0..127.
     */
    public static int callCounter = 1;
    public static int stateCounter = 0;

    @Override
    public final void onPageStart(final JSONObject metadata, final WebView webView, final View view) {
        int seed = callCounter + 83;
        stateCounter = seed % 128;
        // Both branches decode with reversal off, so seed parity does not change what is passed to
        // decodeText here.
        dispatchEvent(((seed % 2 != 0 ? 30 : 21) != 21
                ? decodeText("", false, new int[]{})
                : decodeText("", false, new int[]{})).intern(),
                metadata, webView, null, view);
    }

    @Override
    public final void onPageStop(final JSONObject metadata, final WebView webView, final View view) {
        int seed = callCounter + 121;
        stateCounter = seed % 128;
        // Stop uses the plain decode, with reversal off.
        dispatchEvent(decodeText("", false, new int[]{}).intern(), metadata, webView, null, view);
        int next = stateCounter + 15;
        callCounter = next % 128;
    }

    @Override
    public final void onPageEvent(final JSONObject metadata, final WebView webView, final View view) {
        int seed = stateCounter + 7;
        callCounter = seed % 128;
        dispatchEvent(decodeText("", false, new int[]{}).intern(), metadata, webView, null, view);
        int next = stateCounter + 87;
        callCounter = next % 128;
    }

    @Override
    public final void onPageError(final JSONObject metadata, final WebView webView, final View view) {
        int seed = callCounter + 113;
        stateCounter = seed % 128;
        // Seed parity picks reversal: an odd seed decodes without it and an even seed with it.
        dispatchEvent(((seed % 2 != 0 ? 1 : 0) != 1
                ? decodeText("", true, new int[]{})
                : decodeText("", false, new int[]{})).intern(), metadata, webView, null, view);
    }

    @Override
    public final void onPageLoad(final JSONObject metadata, final WebView webView, final View view) {
        int seed = callCounter + 107;
        stateCounter = seed % 128;
        // Load always decodes with reversal on.
        dispatchEvent(decodeText("", true, new int[]{}).intern(), metadata, webView, null, view);
        int next = stateCounter + 43;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    @Override
    public final void onPageEventWith(final JSONObject metadata, final WebView webView, final Object arg, final View view) {
        int seed = stateCounter + 97;
        callCounter = seed % 128;
        // Unlike the plain variants, this one passes the caller's arg on as the extra dispatch
        // argument.
        dispatchEvent(decodeText("", true, new int[]{}).intern(), metadata, webView, arg, view);
        int next = stateCounter + 59;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    @Override
    public final void onPageLoadWith(final JSONObject metadata, final WebView webView, final Object arg, final View view) {
        int seed = stateCounter + 81;
        callCounter = seed % 128;
        // An even seed decodes with reversal and an odd seed without it.
        dispatchEvent(((seed % 2 == 0 ? 99 : 47) != 99
                ? decodeText("", false, new int[]{})
                : decodeText("", true, new int[]{})).intern(), metadata, webView, arg, view);
    }

    @Override
    public final void onPageStopWith(final JSONObject metadata, final WebView webView, final Object arg, final View view) {
        int seed = stateCounter + 119;
        callCounter = seed % 128;
        // The reverse of the load-with case: an even seed decodes without reversal and an odd seed
        // with it.
        dispatchEvent(((seed % 2 == 0 ? 1 : 0) != 0
                ? decodeText("", false, new int[]{})
                : decodeText("", true, new int[]{})).intern(), metadata, webView, arg, view);
    }

    @Override
    public final void handlePageStart(final JSONObject metadata, final Object arg1, final Object arg2) {
        int seed = callCounter + 25;
        stateCounter = seed % 128;
        int branch = seed % 2 != 0 ? 0 : 1;
        // Goes through onPageStart so that cast arguments get the same naming and dispatch as
        // direct callers.
        this.onPageStart(metadata, (WebView) arg1, (View) arg2);
        if (branch != 1) {
            int fault = 37 / 0;
        }
        int next = callCounter + 67;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 79 : 87) != 87) {
            throw null;
        }
    }

    @Override
    public final void handlePageError(final JSONObject metadata, final Object arg1, final Object arg2) {
        int seed = stateCounter + 25;
        callCounter = seed % 128;
        int branch = seed % 2 == 0 ? 22 : 76;
        // The casts throw ClassCastException for arguments of the wrong type. Null values are
        // passed on as null.
        this.onPageError(metadata, (WebView) arg1, (View) arg2);
        if (branch == 22) {
            int fault = 3 / 0;
        }
        int next = stateCounter + 73;
        callCounter = next % 128;
    }

    @Override
    public final void handlePageStop(final JSONObject metadata, final Object arg1, final Object arg2) {
        int seed = stateCounter + 37;
        callCounter = seed % 128;
        this.onPageStop(metadata, (WebView) arg1, (View) arg2);
        int next = stateCounter + 83;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    @Override
    public final void handlePageEvent(final JSONObject metadata, final Object arg1, final Object arg2) {
        int seed = callCounter + 55;
        stateCounter = seed % 128;
        int branch = seed % 2 != 0 ? 54 : 64;
        this.onPageEvent(metadata, (WebView) arg1, (View) arg2);
        if (branch == 54) {
            throw null;
        }
        int next = stateCounter + 117;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            int fault = 36 / 0;
        }
    }

    @Override
    public final void handlePageLoad(final JSONObject metadata, final Object arg1, final Object arg2) {
        int seed = stateCounter + 55;
        callCounter = seed % 128;
        int branch = seed % 2 == 0 ? 59 : 34;
        this.onPageLoad(metadata, (WebView) arg1, (View) arg2);
        if (branch != 34) {
            throw null;
        }
    }

    @Override
    public final void handlePageStopWith(final JSONObject metadata, final Object arg1, final Object arg2, final Object arg3) {
        int seed = callCounter + 55;
        stateCounter = seed % 128;
        int branch = seed % 2 != 0 ? 47 : 72;
        // arg2 is forwarded uncast as the extra value. Only arg1 and arg3 are cast.
        this.onPageStopWith(metadata, (WebView) arg1, arg2, (View) arg3);
        if (branch != 72) {
            throw null;
        }
        int next = callCounter + 3;
        stateCounter = next % 128;
    }

    @Override
    public final void handlePageEventWith(final JSONObject metadata, final Object arg1, final Object arg2, final Object arg3) {
        int seed = callCounter + 51;
        stateCounter = seed % 128;
        int branch = seed % 2 != 0 ? 1 : 0;
        this.onPageEventWith(metadata, (WebView) arg1, arg2, (View) arg3);
        if (branch == 1) {
            throw null;
        }
    }

    @Override
    public final void handlePageLoadWith(final JSONObject metadata, final Object arg1, final Object arg2, final Object arg3) {
        int seed = stateCounter + 71;
        callCounter = seed % 128;
        this.onPageLoadWith(metadata, (WebView) arg1, arg2, (View) arg3);
        int next = callCounter + 91;
        stateCounter = next % 128;
    }

    /**
     * 加上事件前缀后交给 Resolver 分发
     */
    public final void dispatchEvent(String str, JSONObject metadata, WebView webView, Object object,
                                    View view) {
        // The prefix is decoded with reversal on, and again on every call rather than cached.
        String name = new StringBuilder().append(decodeText("", true, new int[]{}).intern()).append(str)
                .toString();
        // Arguments are always in the order metadata, webView, extra, view. Arrays.asList keeps
        // nulls and returns a fixed-size list.
        List<Object> arguments =
                Arrays.asList(metadata, webView, object, view);
        // The fourth argument is always false from this class. Only the async field varies between
        // instances.
        Resolver.dispatch(owner, name, async, false, arguments);
        int seed = callCounter + 49;
        stateCounter = seed % 128;
        if ((seed % 2 == 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    public static final char[] DATA = { };

    /**
     * 从内置数据中还原一个字符串
     * @param param 标记字节
     * @param load 是否反转
     * @param key 偏移、长度、减数、轮转位数
     * @return 还原后的字符串
     */
    public static String decodeText(final String param, final boolean load, final int[] key) {
        try {
            // The byte array from param is the per-char flag for the bit-merge step and must be at
            // least key[1] long.
            final byte[] params = param.getBytes("");
            String result;
            // Shares the DecodeState3 lock and static index with
            // ResolverActivityCallback.decodeText, so decodes from both classes run one at a time.
            synchronized (DecodeState3.LOCK) {
                // key must hold at least four ints. A shorter array throws
                // ArrayIndexOutOfBoundsException, which rethrow passes on unchanged.
                final int offset = key[0];
                final int len = key[1];
                final int addCode = key[2];
                final int keyLen = key[3];
                char[] source = DATA;
                char[] ret = new char[len];
                // Throws if offset plus len goes past the end of DATA.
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
                            // Each char is doubled, plus 1 when its flag byte is 1, minus the
                            // previous output char. For ret = {3, 5} and flags {1, 0}: 6 + 1 - 0 =
                            // 7, then 10 - 7 = 3.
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
                    // Rotates left by keyLen. With len 5 and keyLen 2, "abcde" becomes "cdeab". A
                    // keyLen above len makes split negative and arraycopy throws.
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
                        // Reverses the buffer, so output index 0 takes the last char.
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
                        // Subtracts key[2] from each char, and char arithmetic wraps modulo 65536.
                        // This runs last, after rotation and reversal.
                        ret[index] -= key[2];
                        index++;
                        DecodeState3.index = index;
                    }
                }
                result = new String(ret);
            }
            return result;
        } catch (Throwable e) {
            // Failures leave as their original exception type, not wrapped.
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, even a checked one, is thrown as is
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exc) throws T {
        throw (T) exc;
    }
}
