/*
 * Implements ReportListener by handing the reported object to a RemoteCall and returning the
 * call's result as a list of WebViews. report invokes the binding with the Resolver's scope, the
 * Resolver itself and a one-element list holding the object, then unwraps the result with get().
 * Any Exception is logged through AdQualityLogger with a message built from decodeString and this
 * listener's name, and null is returned, so callers must handle a null list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import java.util.Collections;
import java.util.List;

final class ResolverReportListener implements ReportListener {
    /**
     * Byte table that decodeString reads backwards from a computed start index.
     */
    public static final byte[] DATA = { };
    public final Resolver resolver;
    public final RemoteCall binding;
    /**
     * Appended to the error message so that a failed report can be traced to this listener.
     */
    public final String name;

    public ResolverReportListener(final Resolver resolver, final RemoteCall binding, final String name) {
        this.resolver = resolver;
        this.binding = binding;
        this.name = name;
    }

    /**
     * 从内置数据中还原一个字符串
     */
    public static String decodeString(short num, int offset, int seed, byte key, int length) {
        String result;
        synchronized (DecodeState5.LOCK) {
            StringBuilder builder = new StringBuilder();
            // Normally the output has length + 19 chars. When that sum is -1, the count is read
            // from DATA at offset - 1359739768 plus 19 instead, and extra moves the start index by
            // one.
            int count = length + 19;
            int extra = 0;
            if (count == -1) {
                extra = 1;
            }
            if (extra != 0) {
                count = (byte) (DATA[offset - 1359739768] + 19);
            }
            // A count of zero or less skips decoding and returns an empty string.
            if (count > 0) {
                int start;
                try {
                    // The start index comes from a helper over offset, count and constants. Any
                    // failure there is replaced by IllegalMonitorStateException.
                    start = Fragment$5$$ExternalSyntheticOutline0.m(offset, count, -2, -1359739768) + extra;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                DecodeState5.index = start;
                DecodeState5.key = key;
                // The first char is seed minus a constant. DATA is not read for it, so a count of
                // 1 yields just this char.
                builder.append(DecodeState5.current = (char) (seed - 1396985137));
                DecodeState5.previous = DecodeState5.current;
                DecodeState5.count = 1;
                while (DecodeState5.count < count) {
                    // Each further char is the previous char plus ((value + num) as a byte) XOR
                    // key, stepping backwards through DATA. For example, previous 65, value 2, num
                    // 0 and key 0 give 67.
                    byte value = DATA[DecodeState5.index--];
                    builder.append(DecodeState5.current = (char) (DecodeState5.previous + ((byte) (value + num) ^ DecodeState5.key)));
                    DecodeState5.previous = DecodeState5.current;
                    DecodeState5.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public final List<WebView> report(final Object documents) {
        Resolver resolver = this.resolver;
        try {
            RemoteCall binding = this.binding;
            int seed = Resolver.callCounter;
            int next = seed + 11;
            Resolver.stateCounter = next % 128;
            // Reads the scope at call time, so a Resolver whose scope changes is invoked with its
            // current scope.
            Scope scope = resolver.scope;
            int after = seed + 59;
            Resolver.stateCounter = after % 128;
            // get() must return a List or the cast throws, and the catch below turns that into a
            // logged null. Element types are not checked here, so a wrong element type fails only
            // when a caller reads it.
            List<WebView> ids = (List<WebView>) binding.invoke(scope, resolver,
                    Collections.singletonList(documents)).get();
            return ids;
        } catch (Exception e) {
            AdQualityLogger.error(decodeString((short) View.getDefaultSize(0, 0),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1359739768,
                    1396985219 - KeyEvent.getDeadChar(0, 0), (byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                    -20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                    new StringBuilder()
                    .append(decodeString((short) (TextUtils.lastIndexOf("", '0') + 1),
                    1359739784 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 1396985206,
                    (byte) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", '0', 0, 0) - 19).intern())
                    .append(name).toString());
        }

        return null;
    }
}
