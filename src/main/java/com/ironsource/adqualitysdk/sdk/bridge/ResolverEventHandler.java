/*
 * A terminal AdRequest2 handler that turns each page callback into a named Resolver dispatch.
 * Every on* method decodes an event suffix with decodeText and passes it to dispatchEvent. The
 * plain variants pass a null extra, and the *With variants pass the caller's extra. dispatchEvent
 * adds a decoded prefix and sends four arguments to Resolver.dispatch, using the async flag fixed
 * at construction. The handle* methods are the untyped entry points: they cast their arguments and
 * call the matching on* method. The static counters are shared by all instances and rewritten on
 * every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class ResolverEventHandler extends AdRequest2 {
    /**
     * Every dispatch from this handler goes to this Resolver.
     */
    public final Resolver owner;
    /**
     * Fixed per instance and used as the third argument of every dispatch, so one handler never
     * mixes both flag values.
     */
    public final boolean async;

    public ResolverEventHandler(final Resolver owner, final boolean async) {
        this.owner = owner;
        this.async = async;
    }

    /**
     * Static and shared by all instances and threads without locking. Each update stores (the
     * other counter + a constant) % 128, which keeps both within 0..127.
     */
    public static int callCounter = 1;
    public static int stateCounter = 0;

    @Override
    public final void onPageLoad(final JSONObject metadata, final WebView webView, final Activity activity) {
        int seed = stateCounter + 117;
        callCounter = seed % 128;
        char key;
        int offset;
        // Seed parity picks which platform-derived values become the key and the offset given to
        // decodeText.
        if ((seed % 2 == 0 ? 71 : 62) != 62) {
            key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 79);
            offset = Drawable.resolveOpacity(0, 1);
        } else {
            key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            offset = Drawable.resolveOpacity(0, 0);
        }
        dispatchEvent(decodeText(key, offset, "", "").intern(), metadata, webView, null, activity);
        int next = callCounter + 47;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 50 : 99) != 50) {
            return;
        }
        int fault = 99 / 0;
    }

    @Override
    public final void onPageError(final JSONObject metadata, final WebView webView, final Activity activity) {
        int seed = callCounter + 17;
        stateCounter = seed % 128;
        // The key comes from a text search on an empty string plus a constant. The offset is the
        // sign of the zoom-controls timeout (-1, 0 or 1) minus 1. The counters do not affect
        // either value here.
        char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 46379);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        dispatchEvent(decodeText(key, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                "", "").intern(), metadata, webView, null, activity);
        int next = callCounter + 41;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    @Override
    public final void onPageStop(final JSONObject metadata, final WebView webView, final Activity activity) {
        int seed = stateCounter + 15;
        callCounter = seed % 128;
        char key;
        int offset;
        if ((seed % 2 == 0 ? 1 : 0) != 0) {
            key = (char) (ViewConfiguration.getScrollBarSize() / 31);
            // Seed parity picks between two ways of combining the scroll-bar size and an
            // empty-string search into key and offset.
            offset = 1302536047 % TextUtils.indexOf("", "");
        } else {
            key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            offset = 1302536047 - TextUtils.indexOf("", "");
        }
        dispatchEvent(decodeText(key, offset, "", "").intern(), metadata, webView, null, activity);
    }

    @Override
    public final void onPageStart(final JSONObject metadata, final WebView webView, final Activity activity) {
        int seed = callCounter + 125;
        stateCounter = seed % 128;
        char key = (char) TextUtils.getTrimmedLength("");
        float maxVolume = AudioTrack.getMaxVolume();
        // The offset is a constant moved by the sign of AudioTrack.getMaxVolume, so it takes one
        // of three adjacent values.
        dispatchEvent(decodeText(key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1458236400,
                "", "").intern(), metadata, webView, null, activity);
        int next = stateCounter + 125;
        callCounter = next % 128;
    }

    @Override
    public final void onPageEvent(final JSONObject metadata, final WebView webView, final Activity activity) {
        int seed = stateCounter + 13;
        callCounter = seed % 128;
        // The key comes from the mode bits of a zero measure spec, and the offset from normalizing
        // a zero meta state.
        dispatchEvent(decodeText((char) View.MeasureSpec.getMode(0), KeyEvent.normalizeMetaState(0),
                "", "").intern(), metadata, webView, null, activity);
        int next = stateCounter + 77;
        callCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            throw null;
        }
    }

    @Override
    public final void handlePageStart(final JSONObject metadata, final Object webView, final Object activity) {
        int seed = callCounter + 1;
        stateCounter = seed % 128;
        // Goes through onPageStart so that cast arguments get the same naming and dispatch as
        // direct callers.
        onPageStart(metadata, (WebView) webView, (Activity) activity);
        int next = callCounter + 113;
        stateCounter = next % 128;
    }

    @Override
    public final void handlePageError(final JSONObject metadata, final Object webView, final Object activity) {
        int seed = stateCounter + 107;
        callCounter = seed % 128;
        // The casts throw ClassCastException for arguments of the wrong type. Null values are
        // passed on as null.
        onPageError(metadata, (WebView) webView, (Activity) activity);
        int next = stateCounter + 19;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            int fault = 56 / 0;
        }
    }

    @Override
    public final void handlePageStop(final JSONObject metadata, final Object webView, final Object activity) {
        int seed = callCounter + 49;
        stateCounter = seed % 128;
        onPageStop(metadata, (WebView) webView, (Activity) activity);
        int next = stateCounter + 21;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 28 : 96) != 28) {
            return;
        }
        int fault = 87 / 0;
    }

    @Override
    public final void handlePageEvent(final JSONObject metadata, final Object webView, final Object activity) {
        int seed = callCounter + 23;
        stateCounter = seed % 128;
        onPageEvent(metadata, (WebView) webView, (Activity) activity);
        int next = stateCounter + 97;
        callCounter = next % 128;
    }

    @Override
    public final void handlePageLoad(final JSONObject metadata, final Object webView, final Object activity) {
        int seed = callCounter + 83;
        stateCounter = seed % 128;
        int branch = seed % 2 != 0 ? 88 : 33;
        onPageLoad(metadata, (WebView) webView, (Activity) activity);
        if (branch == 88) {
            throw null;
        }
        int next = stateCounter + 59;
        callCounter = next % 128;
    }

    @Override
    public final void handlePageStopWith(final JSONObject metadata, final Object webView, final Object extra,
                                         final Object activity) {
        int seed = stateCounter + 103;
        callCounter = seed % 128;
        // extra is forwarded uncast. Only the web view and the host are cast.
        onPageStopWith(metadata, (WebView) webView, extra, (Activity) activity);
        int next = stateCounter + 51;
        callCounter = next % 128;
    }

    @Override
    public final void handlePageEventWith(final JSONObject metadata, final Object webView, final Object extra,
                                          final Object activity) {
        int seed = stateCounter + 53;
        callCounter = seed % 128;
        onPageEventWith(metadata, (WebView) webView, extra, (Activity) activity);
        int next = stateCounter + 89;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    @Override
    public final void handlePageLoadWith(final JSONObject metadata, final Object webView, final Object extra,
                                         final Object activity) {
        int seed = stateCounter + 119;
        callCounter = seed % 128;
        onPageLoadWith(metadata, (WebView) webView, extra, (Activity) activity);
        int next = stateCounter + 99;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 35 : 21) != 35) {
            return;
        }
        int fault = 33 / 0;
    }

    @Override
    public final void onPageLoadWith(final JSONObject metadata, final WebView webView, final Object extra, final Activity activity) {
        int seed = callCounter + 75;
        stateCounter = seed % 128;
        char key = (char) View.MeasureSpec.getMode(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The offset is 1 minus the sign of comparing the thread CPU time with -1, so it is 2, 1
        // or 0 for a result below, equal to or above -1.
        dispatchEvent(decodeText(key, 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                "", "").intern(), metadata, webView, extra, activity);
        int next = stateCounter + 47;
        callCounter = next % 128;
    }

    @Override
    public final void onPageEventWith(final JSONObject metadata, final WebView webView, final Object extra, final Activity activity) {
        int seed = callCounter + 65;
        stateCounter = seed % 128;
        // Unlike the plain variants, this one passes the caller's extra on to the dispatch.
        dispatchEvent(decodeText((char) Color.alpha(0), -1186457406 - TextUtils.indexOf("", '0', 0),
                "", "").intern(), metadata, webView, extra, activity);
        int next = stateCounter + 87;
        callCounter = next % 128;
        if ((next % 2 == 0 ? 11 : 56) == 11) {
            throw null;
        }
    }

    @Override
    public final void onPageStopWith(final JSONObject metadata, final WebView webView, final Object extra, final Activity activity) {
        int seed = callCounter + 61;
        stateCounter = seed % 128;
        // Seed parity picks one of two key and offset expressions. Both are built from the same
        // pair of constants.
        dispatchEvent(((seed % 2 != 0 ? 7 : 29) != 7
                ? decodeText((char) (59880 - View.MeasureSpec.getMode(0)), TextUtils.getTrimmedLength("") - 229941071,
                "", "")
                : decodeText((char) (59880 / View.MeasureSpec.getMode(1)), -229941071 - TextUtils.getTrimmedLength(""),
                "", "")).intern(), metadata, webView, extra, activity);
        int next = callCounter + 113;
        stateCounter = next % 128;
    }

    /**
     * 加上事件前缀后交给 Resolver 分发
     */
    public final void dispatchEvent(final String name, final JSONObject metadata, final WebView webView, final Object extra,
                                    final Activity activity) {
        // The prefix is decoded again on every dispatch. It is not cached.
        final String cname = new StringBuilder()
                .append(decodeText((char) (21614 - View.resolveSizeAndState(0, 0, 0)),
                1703012394 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                "", "").intern()).append(name).toString();
        // Arguments are always in the order metadata, webView, extra, activity. Arrays.asList
        // keeps nulls and returns a fixed-size list, so a receiver cannot add or remove elements.
        List<Object> arguments = Arrays.asList(metadata, webView, extra, activity);
        // The fourth argument is always false from this class. Only the async field varies between
        // instances.
        Resolver.dispatch(owner, cname, async, false, arguments);
        int seed = callCounter + 31;
        stateCounter = seed % 128;
        if ((seed % 2 == 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    /**
     * 解码内置字符串
     */
    public static String decodeText(char key, int offset, String data, String seed) {
        // The output has one char per char of data. seed supplies the initial four-slot key state
        // and needs at least four chars, because slots are chosen modulo 4.
        char[] seedChars = seed.toCharArray();
        char[] state = "".toCharArray();
        char[] dataChars = data.toCharArray();
        // The loop index and the current char live in DecodeState4's static fields, so the lock
        // keeps concurrent decodes from interleaving.
        synchronized (DecodeState4.LOCK) {
            char[] keys = seedChars.clone();
            char[] carries = state.clone();
            // Before generation starts, the key char is XORed into the first key slot and the
            // offset is added to the third carry slot.
            keys[0] = (char) (key ^ keys[0]);
            carries[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            DecodeState4.index = 0;
            while (true) {
                int index = DecodeState4.index;
                if (index >= length) {
                    return new String(result);
                }
                // For position i, key slot i % 4 is multiplied by 32718 and added to the carry in
                // slot (i + 2) % 4, modulo 65535. For example, slot value 2 with carry 5 gives
                // (65436 + 5) % 65535 = 65441.
                int carryIndex = (index + 2) % 4;
                int nextIndex = (index + 3) % 4;
                int product = keys[index % 4] * 32718;
                char carry = carries[carryIndex];
                char current = (char) ((product + carry) % 65535);
                DecodeState4.current = current;
                // The next carry is computed from slot (i + 3) % 4's old key, the multiplier, the
                // current carry and the modulus. This must run before the next line overwrites
                // that slot.
                carries[nextIndex] = (char) j$$ExternalSyntheticOutline0.m$1(keys[nextIndex], 32718, carry, 65535);
                keys[nextIndex] = current;
                int position = DecodeState4.index;
                // The keystream char is XORed with the data char and a fixed 64-bit constant. The
                // cast keeps only the low 16 bits, and the two XORs with zero leave the value
                // unchanged.
                long mixed = current ^ dataChars[position] ^ 0x618d0e2f8a8da4bcL;
                long zero = 0;
                result[position] = (char) (int) (mixed ^ zero ^ zero);
                DecodeState4.index = position + 1;
            }
        }
    }
}
