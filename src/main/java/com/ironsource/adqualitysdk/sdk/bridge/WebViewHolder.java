/*
 * Holds a weak reference to a WebView and installs wrapper clients built from the client already
 * on the view (read through WebViewReflection) and a given client. setWebViewClient stores its
 * wrapper as the response listener and sets clientSet, while setWebChromeClient installs a chrome
 * wrapper. Exceptions from either call are passed to ErrorReporter with message strings built by
 * decrypt instead of being thrown. The static callIndex and lastCallIndex counters are stepped
 * modulo 128 as the methods run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import java.lang.ref.WeakReference;

public final class WebViewHolder {
    public static int callIndex = 1;
    public static int lastCallIndex = 0;
    public static final byte[] CIPHER_DATA = {};
    /**
     * A weak reference does not keep the WebView alive; once the view is collected, getWebView
     * returns null.
     */
    public final WeakReference<WebView> webViewRef;
    /**
     * Holds the WebViewClientWrapper installed by setWebViewClient, which getResponseListener
     * returns.
     */
    public WeakReference<SessionManager.ResponseListener> chromeClientRef;
    /**
     * True only after setWebViewClient has installed its wrapper, and false again after a failed
     * or skipped call.
     */
    public boolean clientSet;

    public WebViewHolder(final WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    // 混淆字符串的解码例程
    public static String decrypt(short offset, int start, int first, byte mask, int length) {
        String result;
        synchronized (ByteDecryptState.LOCK) {
            StringBuilder builder = new StringBuilder();
            // The output has length + 13 chars, except when that sum is -1; in that case the count
            // is read from the table.
            int count = length + 13;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                count = (byte) (CIPHER_DATA[start - 1770478042] + 13);
            }
            if (count > 0) {
                int position;
                try {
                    position = Fragment$5$$ExternalSyntheticOutline0.m(start, count, -2, -1770478042) + fromTable;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                ByteDecryptState.position = position;
                ByteDecryptState.mask = mask;
                builder.append(ByteDecryptState.current = (char) (first + 1775464732));
                ByteDecryptState.previous = ByteDecryptState.current;
                ByteDecryptState.counter = 1;
                while (ByteDecryptState.counter < count) {
                    // The table is read backwards from the computed starting position.
                    byte value = CIPHER_DATA[ByteDecryptState.position--];
                    builder.append(ByteDecryptState.current = (char) (ByteDecryptState.previous + ((byte) (value + offset) ^ ByteDecryptState.mask)));
                    ByteDecryptState.previous = ByteDecryptState.current;
                    ByteDecryptState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Returns null once the WebView has been collected, and callers check for that.
     */
    public final WebView getWebView() {
        int next = lastCallIndex + 7;
        callIndex = next % 128;
        int parity = next % 2;
        WebView view = webViewRef.get();
        int after = lastCallIndex + 49;
        callIndex = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            int unused = 78 / 0;
        }
        return view;
    }

    public final void setWebChromeClient(WebChromeClient client) {
        int next = lastCallIndex + 61;
        callIndex = next % 128;
        int parity = next % 2;
        WebView view = getWebView();
        if (view != null) {
            try {
                WebChromeClient original = WebViewReflection.getWebChromeClient(view);
                // The wrapper takes both the client currently on the view and the given one.
                ChromeClientWrapper wrapper = new ChromeClientWrapper(original, client);
                new WeakReference<>(wrapper);
                int after = lastCallIndex + 57;
                callIndex = after % 128;
                if ((after % 2 == 0 ? 43 : 3) == 43) {
                    throw null;
                }
                view.setWebChromeClient(wrapper);
                return;
            } catch (Exception e) {
                // Failures in reflection or wrapping are reported rather than thrown to the
                // caller.
                ErrorReporter.report(decrypt((short) (TextUtils.indexOf("", '0', 0) + 120), 1770478042 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1775464645,
                        (byte) TextUtils.getTrimmedLength(""), Color.blue(0) + 3).intern(),
                        decrypt((short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 90),
                        1770478083 - TextUtils.getOffsetAfter("", 0),
                        -1775464663 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (byte) View.resolveSizeAndState(0, 0, 0), AndroidCharacter.getMirror('0') - 32).intern(), e,
                        false);
            }
        }
        int last = callIndex + 39;
        lastCallIndex = last % 128;
        int lastParity = last % 2;
    }

    public final boolean isClientSet() {
        int current = callIndex;
        int next = current + 67;
        lastCallIndex = next % 128;
        int parity = next % 2;
        boolean set = clientSet;
        int after = current + 9;
        lastCallIndex = after % 128;
        if ((after % 2 != 0 ? 10 : 74) != 10) {
            return set;
        }
        int unused = 91 / 0;
        return set;
    }

    /**
     * Returns null when no wrapper has been installed or when the stored wrapper has been
     * collected.
     */
    public final SessionManager.ResponseListener getResponseListener() {
        int next = lastCallIndex + 89;
        int index = next % 128;
        callIndex = index;
        int parity = next % 2;
        int nonNull = 1;
        if ((parity == 0 ? 38 : 1) != 1) {
            WeakReference<SessionManager.ResponseListener> reference = chromeClientRef;
            int unused = 79 / 0;
            if ((reference == null ? 0 : nonNull) == 0) {
                return null;
            }
        } else if (chromeClientRef == null) {
            return null;
        }
        index += 61;
        lastCallIndex = index % 128;
        if (index % 2 != 0) {
            SessionManager.ResponseListener listener = chromeClientRef.get();
            throw null;
        }
        return chromeClientRef.get();
    }

    public final void setWebViewClient(WebViewClient client) {
        WebView view = getWebView();
        if (view != null) {
            try {
                WebViewClient original = WebViewReflection.getWebViewClient(view);
                WebViewClientWrapper wrapper = new WebViewClientWrapper(original, client);
                // The wrapper is recorded before it is installed on the view.
                chromeClientRef = new WeakReference<>(wrapper);
                int next = callIndex + 85;
                lastCallIndex = next % 128;
                int parity = next % 2;
                view.setWebViewClient(wrapper);
                // Set only after setWebViewClient has returned without an exception.
                clientSet = true;
                int after = lastCallIndex + 121;
                callIndex = after % 128;
                int afterParity = after % 2;
                return;
            } catch (Exception e) {
                ErrorReporter.report(decrypt((short) (119 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        TextUtils.indexOf("", "") + 1770478042,
                        Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1775464646,
                        (byte) TextUtils.getTrimmedLength(""), 3 - Color.red(0)).intern(),
                        decrypt((short) (114 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                        1770478058 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                        TextUtils.lastIndexOf("", '0', 0, 0) - 1775464662, (byte) Color.blue(0),
                        14 - ExpandableListView.getPackedPositionGroup(0L)).intern(), e, false);
            }
        }
        // Reached when the view is gone or an exception was reported, so the flag always ends up
        // false on those paths.
        clientSet = false;
        int last = lastCallIndex + 87;
        callIndex = last % 128;
        int lastParity = last % 2;
    }
}
