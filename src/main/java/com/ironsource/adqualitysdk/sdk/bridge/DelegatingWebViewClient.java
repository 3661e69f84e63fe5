/*
 * Wraps a WebView client so that two other WebViewClient instances see the same page, network and
 * input callbacks. Each override calls the delegate inside a try block and reports any Throwable
 * through ErrorReporter, so a failing delegate never stops the second step. The second step is the
 * fallback client when one is set, otherwise the WebViewClient default. The two URL-override
 * helpers also pass a positive decision down a chain of nested wrappers, and handleMessage returns
 * either wrapped client when asked by name. Report labels come from two static decoders that share
 * locked cipher state; every method also steps the two static counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Passes each callback to the delegate first, then to the fallback client,
 * or to the default implementation when there is no fallback client.
 */
public abstract class DelegatingWebViewClient extends WebViewClient implements SessionManager.ResponseListener, Invoker {
    // Counters that drive the opaque branches in the methods below.
    public static int flowCounter = 1;
    /**
     * Pairs with flowCounter: each method reads one counter, adds a constant and stores the result
     * modulo 128 in the other, so both stay in 0..127. They are unsynchronized statics shared by
     * every instance.
     */
    public static int flowState;
    /**
     * Cloned on every decodeString call and indexed from k[0] to k[17], so it must hold at least
     * 18 entries for decoding to run.
     */
    public static final int[] KEY_TABLE = {};
    /**
     * May be null; every callback checks it and falls back to the WebViewClient default when it
     * is.
     */
    public final WebViewClient fallbackClient;
    /**
     * Never null-checked, but every call on it sits inside a try block, so a null delegate shows
     * up as a reported NullPointerException rather than a crash.
     */
    public final WebViewClient delegate;

    /**
     * Both references are stored as given; nothing is copied or validated here.
     */
    public DelegatingWebViewClient(WebViewClient fallbackClient, WebViewClient delegateClient) {
        this.fallbackClient = fallbackClient;
        this.delegate = delegateClient;
    }

    // Decodes a string stored as int pairs, each pair run through a 16-round Feistel cipher.
    public static String decodeString(int length, int[] args) {
        // CipherState keeps counter, left and right in shared static fields, so the whole decode
        // holds its lock; two threads decoding at once would otherwise overwrite each other's
        // halves mid-block.
        synchronized (CipherState.LOCK) {
            char[] block = new char[4];
            char[] out = new char[args.length << 1];
            // Works on a clone because permuteKey rewrites the array in place twice per block;
            // permuting the shared table would change every later decode.
            int[] k = (int[]) KEY_TABLE.clone();

            CipherState.counter = 0;
            // Each pass consumes two ints and writes four chars, and the counter steps by 2. For
            // example, four input ints give an 8-char buffer, with passes at counter 0 and 2
            // writing positions 0..3 and 4..7.
            while (CipherState.counter < args.length) {
                int index = CipherState.counter;
                // Each int is split into its high and low 16-bit halves, then the halves are
                // rejoined into the two 32-bit words the rounds work on.
                block[0] = (char) (args[index] >> 16);
                block[1] = (char) args[index];
                block[2] = (char) (args[index + 1] >> 16);
                block[3] = (char) args[index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                // The key is permuted before the rounds of every block and again after them, so
                // each block is processed under a different schedule.
                CipherState.permuteKey(k);
                // Sixteen rounds use k[0] through k[15]. Each round folds the round function of
                // the key-mixed left word into the right word, then swaps the two.
                for (int i = 0; i < 16; i++) {
                    CipherState.right = CipherState.round(CipherState.left ^= k[i]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // The last swap of the loop is undone here, and the words are whitened with k[16]
                // and k[17] before being split back into chars.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap ^ k[16];
                CipherState.left ^= k[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.permuteKey(k);
                int position = CipherState.counter << 1;
                out[position] = block[0];
                out[position + 1] = block[1];
                out[position + 2] = block[2];
                out[position + 3] = block[3];
                CipherState.counter = CipherState.counter + 2;
            }

            // Only the first length chars are kept, so length must not exceed twice args.length or
            // the String constructor throws.
            return new String(out, 0, length);
        }
    }

    // Decodes an XOR-masked string; the first four chars of the buffer feed the mask and are not returned.
    public static String decodeText(int argument, String extra) {
        // The input chars go through TextCipherState.expand, seeded with the fixed constant and
        // the argument. The first four chars of the resulting buffer serve only as the mask.
        char[] in = extra.toCharArray();
        synchronized (TextCipherState.LOCK) {
            char[] out = TextCipherState.expand(-299123282086682097L, in, argument);
            // Decoding starts after the four mask chars. offset counts from zero, so the char at
            // position 4 gets offset 0.
            TextCipherState.position = 4;
            while (TextCipherState.position < out.length) {
                TextCipherState.offset = TextCipherState.position - 4;
                int position = TextCipherState.position;
                // Each char is XORed with one of the four mask chars chosen by position modulo 4,
                // and with offset times the constant cut to 16 bits. Position 5, for example, uses
                // mask char 1 and offset 1.
                out[position] = (char) (int) (out[position] ^ out[position % 4] ^ TextCipherState.offset * -299123282086682097L);
                TextCipherState.position++;
            }
            // The mask prefix is dropped, so the expanded buffer must hold at least four chars; a
            // 7-char buffer yields a 3-char result.
            return new String(out, 4, out.length - 4);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Counter step: with flowState 0, i is 27 and flowCounter becomes 27. The parity computed
        // next is not used on this path.
        int i = flowState + 27;
        flowCounter = i % 128;
        int i2 = i % 2;
        // The delegate runs first. Catching Throwable here keeps a delegate failure from skipping
        // the fallback or default call below.
        try {
            this.delegate.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), new int[]{}).intern(), decodeText((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, "").intern(), th, false);
        }
        // Exactly one of the fallback client and the superclass default runs after the delegate,
        // never both.
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            super.doUpdateVisitedHistory(view, url, isReload);
            int i3 = flowCounter + 53;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 99 / 0;
            }
            return;
        }
        webViewClient.doUpdateVisitedHistory(view, url, isReload);
        int i3 = flowState + 103;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        int i = flowState + 13;
        flowCounter = i % 128;
        int i2 = i % 2;
        // The counter step inside the try runs only when the delegate returns normally.
        try {
            this.delegate.onFormResubmission(view, dontResend, resend);
            int i3 = flowCounter + 97;
            flowState = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(22 - (ViewConfiguration.getTapTimeout() >> 16), new int[]{}).intern(), decodeText(1 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern(), th, false);
        }
        // Unlike most callbacks, the second step is also guarded here, but only against Error; a
        // RuntimeException from the fallback still reaches the caller.
        try {
            WebViewClient webViewClient = this.fallbackClient;
            if (webViewClient != null) {
                webViewClient.onFormResubmission(view, dontResend, resend);
                return;
            }
            super.onFormResubmission(view, dontResend, resend);
        } catch (Error error) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // The Error from the fallback or the default is reported and the method returns,
            // skipping the closing counter update.
            ErrorReporter.report(decodeString(22 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1), new int[]{}).intern(), decodeString(27 - (ViewConfiguration.getTapTimeout() >> 16), new int[]{}).intern(), error, false);
            return;
        }
        int i3 = flowState + 11;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onLoadResource(WebView view, String str) {
        // This callback does no counter step before the delegate call; only the branch taken
        // afterwards changes the counters.
        try {
            this.delegate.onLoadResource(view, str);
        } catch (Throwable th) {
            String intern = decodeString(22 - ExpandableListView.getPackedPositionGroup(0L), new int[]{}).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String intern2 = decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34, new int[]{}).intern();
            ErrorReporter.report(intern, intern2, th, false);
        }
        // The fallback branch updates the counters before the call and the default branch after
        // it; both leave flowCounter in 0..127.
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient != null) {
            int i = flowState + 49;
            flowCounter = i % 128;
            int i2 = i % 2;
            webViewClient.onLoadResource(view, str);
            return;
        }
        super.onLoadResource(view, str);
        int i = flowState + 19;
        flowCounter = i % 128;
        int i2 = i % 2;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        int i = flowState + 89;
        flowCounter = i % 128;
        int i2 = i % 2;
        // Delegate failures are reported, then the page-commit notice still reaches the fallback
        // or the default.
        try {
            this.delegate.onPageCommitVisible(view, url);
        } catch (Throwable th) {
            String intern = decodeString(22 - Gravity.getAbsoluteGravity(0, 0), new int[]{}).intern();
            float length = PointF.length(0.0f, 0.0f);
            String intern2 = decodeString(34 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), new int[]{}).intern();
            ErrorReporter.report(intern, intern2, th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            super.onPageCommitVisible(view, url);
            int i3 = flowCounter + 13;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return;
        }
        webViewClient.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The parity picks one of two branches, and each calls the delegate once. The throw after
        // the first call is caught by the same handler as a delegate failure.
        int i = flowCounter + 81;
        flowState = i % 128;
        try {
            if (i % 2 != 0) {
                this.delegate.onPageFinished(view, url);
                throw null;
            }
            this.delegate.onPageFinished(view, url);
        } catch (Throwable th) {
            String intern = decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 23, new int[]{}).intern();
            float minVolume = AudioTrack.getMinVolume();
            String intern2 = decodeString((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 35, new int[]{}).intern();
            ErrorReporter.report(intern, intern2, th, false);
        }
        // Page-finished delivery ends with the fallback client, or with the default when no
        // fallback is set.
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            super.onPageFinished(view, url);
            return;
        }
        int i4 = flowCounter + 83;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        webViewClient.onPageFinished(view, url);
        int i6 = flowCounter + 87;
        flowState = i6 % 128;
        int i7 = i6 % 2;
    }

    @Override
    public void onPageStarted(WebView view, String str, Bitmap bitmap) {
        int i = flowState + 3;
        flowCounter = i % 128;
        int i2 = i % 2;
        // A Throwable from the delegate, including a null delegate, is reported with a fixed false
        // flag, and processing continues.
        try {
            this.delegate.onPageStarted(view, str, bitmap);
        } catch (Throwable th) {
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(decodeString(23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), new int[]{}).intern(), decodeString(Gravity.getAbsoluteGravity(0, 0) + 34, new int[]{}).intern(), th, false);
        }
        // When a fallback exists, the counter parity is read before the fallback call but only
        // acted on after it returns.
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient != null) {
            int i3 = flowCounter + 63;
            flowState = i3 % 128;
            boolean z = i3 % 2 != 0;
            webViewClient.onPageStarted(view, str, bitmap);
            if (z) {
                throw null;
            }
            return;
        }
        super.onPageStarted(view, str, bitmap);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest certRequest) {
        // Client certificate requests go to the delegate first; the fallback or default is then
        // always consulted with the same request object.
        try {
            this.delegate.onReceivedClientCertRequest(view, certRequest);
        } catch (Throwable th) {
            String intern = decodeString(KeyEvent.getDeadChar(0, 0) + 22, new int[]{}).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(intern, decodeText(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, "").intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            super.onReceivedClientCertRequest(view, certRequest);
            return;
        }
        // The counter step around the fallback call runs only on the non-null branch; the default
        // branch returns with no update.
        int i2 = flowState + 53;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        webViewClient.onReceivedClientCertRequest(view, certRequest);
        int i4 = flowState + 27;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void onReceivedError(WebView view, int i, String str, String str2) {
        // Legacy error callback taking an error code, description and URL; the delegate sees it
        // first, under the same reporting guard.
        try {
            this.delegate.onReceivedError(view, i, str, str2);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22, new int[]{}).intern(), decodeString(35 - TextUtils.indexOf("", '0', 0, 0), new int[]{}).intern(), th, false);
        }
        // No fallback means the default handler runs, followed by a counter step whose parity
        // decides the exit path.
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            super.onReceivedError(view, i, str, str2);
            int i2 = flowState + 9;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            int i3 = 71 / 0;
            return;
        }
        int i2 = flowState + 35;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        webViewClient.onReceivedError(view, i, str, str2);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String str, String str2) {
        // Auth requests are offered to the delegate first. The same handler object then goes to
        // the fallback or the default.
        try {
            this.delegate.onReceivedHttpAuthRequest(view, handler, str, str2);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(22 - TextUtils.getOffsetAfter("", 0), new int[]{}).intern(), decodeString(46 - (android.os.Process.myPid() >> 22), new int[]{}).intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            super.onReceivedHttpAuthRequest(view, handler, str, str2);
            int i2 = flowCounter + 87;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return;
        }
        int i2 = flowCounter + 61;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        webViewClient.onReceivedHttpAuthRequest(view, handler, str, str2);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        int i = flowCounter + 123;
        flowState = i % 128;
        int i2 = i % 2;
        // Both parity branches make one delegate call; the throw on the odd branch is caught by
        // the handler below and reported.
        try {
            if (i2 != 0) {
                this.delegate.onReceivedHttpError(view, request, errorResponse);
                throw null;
            }
            this.delegate.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 22, new int[]{}).intern(), decodeString(39 - TextUtils.indexOf("", '0'), new int[]{}).intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            super.onReceivedHttpError(view, request, errorResponse);
            return;
        }
        // The parity of the updated flowCounter decides which of two paths delivers the HTTP error
        // to the fallback.
        int i5 = flowState + 107;
        flowCounter = i5 % 128;
        if (i5 % 2 != 0) {
            webViewClient.onReceivedHttpError(view, request, errorResponse);
            return;
        }
        webViewClient.onReceivedHttpError(view, request, errorResponse);
        int i6 = 73 / 0;
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        // The counter update here sits inside the try block, so it is skipped when the delegate
        // throws.
        try {
            this.delegate.onReceivedLoginRequest(view, realm, account, args);
            int i2 = flowCounter + 17;
            flowState = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(22 - KeyEvent.getDeadChar(0, 0), new int[]{}).intern(), decodeString(43 - View.resolveSizeAndState(0, 0, 0), new int[]{}).intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            super.onReceivedLoginRequest(view, realm, account, args);
            return;
        }
        webViewClient.onReceivedLoginRequest(view, realm, account, args);
        int i4 = flowCounter + 9;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        int i = flowState + 25;
        flowCounter = i % 128;
        int i2 = i % 2;
        // The SSL error goes to the delegate first; the same SslErrorHandler is then passed on, so
        // the fallback or the default can also act on it.
        try {
            this.delegate.onReceivedSslError(view, handler, error);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(21 - ExpandableListView.getPackedPositionChild(0L), new int[]{}).intern(), decodeString(Gravity.getAbsoluteGravity(0, 0) + 39, new int[]{}).intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            super.onReceivedSslError(view, handler, error);
            return;
        }
        webViewClient.onReceivedSslError(view, handler, error);
        int i3 = flowCounter + 91;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail renderProcessGoneDetail) {
        // The delegate's return value is ignored; only the fallback's answer is returned.
        try {
            this.delegate.onRenderProcessGone(view, renderProcessGoneDetail);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(View.MeasureSpec.getMode(0) + 22, new int[]{}).intern(), decodeString(Color.alpha(0) + 40, new int[]{}).intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        // With no fallback, true is returned without calling the default, which tells WebView the
        // crash was handled. The default's false would let the app process be killed.
        if (webViewClient == null) {
            return true;
        }
        int i = flowCounter + 41;
        flowState = i % 128;
        int i2 = i % 2;
        // The fallback's answer is stored first so the counter step after the call can run before
        // returning.
        boolean onRenderProcessGone = webViewClient.onRenderProcessGone(view, renderProcessGoneDetail);
        int i3 = flowCounter + 63;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return onRenderProcessGone;
    }

    @Override
    public void onScaleChanged(WebView view, float f, float f2) {
        int i = flowState + 1;
        flowCounter = i % 128;
        // Both parity branches make one delegate call; any throw after it lands in the same
        // reporting handler.
        try {
            if (i % 2 != 0) {
                this.delegate.onScaleChanged(view, f, f2);
            } else {
                this.delegate.onScaleChanged(view, f, f2);
                int i3 = 15 / 0;
            }
        } catch (Throwable th) {
            ErrorReporter.report(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22, new int[]{}).intern(), decodeString(35 - (ViewConfiguration.getEdgeSlop() >> 16), new int[]{}).intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            super.onScaleChanged(view, f, f2);
            int i3 = flowState + 55;
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                return;
            }
            int i4 = 71 / 0;
            return;
        }
        int i5 = flowState + 87;
        flowCounter = i5 % 128;
        if (i5 % 2 == 0) {
            webViewClient.onScaleChanged(view, f, f2);
            throw null;
        }
        webViewClient.onScaleChanged(view, f, f2);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        int i = flowCounter + 45;
        flowState = i % 128;
        // Redirect-limit notices reach the delegate on either parity branch, and a throw after the
        // call is reported like a delegate failure.
        try {
            if (i % 2 != 0) {
                this.delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
                throw null;
            }
            this.delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable th) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23, new int[]{}).intern(), decodeText(-android.os.Process.getGidForName(""), "").intern(), th, false);
        }
        // The cancel and continue messages are passed unchanged to the fallback or the default.
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient != null) {
            int i2 = flowState + 45;
            flowCounter = i2 % 128;
            boolean z = i2 % 2 == 0;
            webViewClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            if (z) {
                throw null;
            }
            return;
        }
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        // The counter step inside the try runs only when the delegate returns normally.
        try {
            this.delegate.onUnhandledKeyEvent(view, event);
            int i2 = flowState + 91;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(22 - (KeyEvent.getMaxKeyCode() >> 16), new int[]{}).intern(), decodeText(View.getDefaultSize(0, 0) + 1, "").intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient != null) {
            int i = flowState + 119;
            flowCounter = i % 128;
            boolean z = i % 2 == 0;
            webViewClient.onUnhandledKeyEvent(view, event);
            if (z) {
                throw null;
            }
            return;
        }
        super.onUnhandledKeyEvent(view, event);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int i = flowCounter + 103;
        flowState = i % 128;
        int i2 = i % 2;
        // The delegate's WebResourceResponse is discarded on both branches; the value returned to
        // WebView comes only from the fallback or the default.
        try {
            if (i2 != 0) {
                this.delegate.shouldInterceptRequest(view, request);
                int i5 = 8 / 0;
            } else {
                this.delegate.shouldInterceptRequest(view, request);
            }
        } catch (Throwable th) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(decodeString(22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), new int[]{}).intern(), decodeText(1 - (ViewConfiguration.getPressedStateDuration() >> 16), "").intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient == null) {
            // The default's response is kept in a local so the counter step can run before
            // returning it.
            WebResourceResponse response = super.shouldInterceptRequest(view, request);
            int i3 = flowState + 49;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return response;
        }
        int i3 = flowCounter + 119;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return webViewClient.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            // The delegate is asked, but its boolean is ignored; the result comes from the
            // fallback or the default.
            this.delegate.shouldOverrideKeyEvent(view, event);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(22 - View.resolveSizeAndState(0, 0, 0), new int[]{}).intern(), decodeText(Color.green(0) + 1, "").intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient != null) {
            int i = flowCounter + 41;
            flowState = i % 128;
            if (i % 2 != 0) {
                boolean shouldOverrideKeyEvent = webViewClient.shouldOverrideKeyEvent(view, event);
                int i2 = 67 / 0;
                return shouldOverrideKeyEvent;
            }
            return webViewClient.shouldOverrideKeyEvent(view, event);
        }
        // Default answer when no fallback is set; the counter step follows before the value is
        // returned.
        boolean shouldOverrideKeyEvent = super.shouldOverrideKeyEvent(view, event);
        int i = flowState + 87;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return shouldOverrideKeyEvent;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int i = flowCounter + 95;
        flowState = i % 128;
        // The isRedirect flag comes from counter parity. With flowCounter 0, i is 95, which is
        // odd, so true is passed and the call returns true at once.
        boolean shouldOverrideUrl = shouldOverrideUrl(view, url, i % 2 != 0);
        int i3 = flowCounter + 85;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return shouldOverrideUrl;
    }

    /**
     * Resolves the string-URL override decision. True from the delegate, or a true isRedirect,
     * ends the search with true and forwards the URL to a nested wrapper fallback. Otherwise a
     * custom fallback decides, and the default is used when there is none or it throws. A nested
     * wrapper is asked to choose, not to redo the work.
     */
    public final boolean shouldOverrideUrl(WebView view, String url, boolean isRedirect) {
        WebViewClient fallbackClient = this.fallbackClient;
        int i = flowCounter + 75;
        flowState = i % 128;
        int i2 = i % 2;
        boolean useFallback = true;
        try {
            // A delegate exception skips this branch; it is reported below, and the decision then
            // moves on to the fallback checks.
            if (this.delegate.shouldOverrideUrlLoading(view, url) || isRedirect) {
                // Only a fallback that is itself a wrapper hears about a positive decision, so
                // every delegate down the chain sees the URL. A plain fallback is not told, and
                // the nested answer is ignored.
                if (fallbackClient instanceof DelegatingWebViewClient) {
                    int i3 = flowCounter + 3;
                    flowState = i3 % 128;
                    if (i3 % 2 == 0) {
                        ((DelegatingWebViewClient) fallbackClient).shouldOverrideUrl(view, url, true);
                    } else {
                        ((DelegatingWebViewClient) fallbackClient).shouldOverrideUrl(view, url, false);
                    }
                    int i4 = flowState + 33;
                    flowCounter = i4 % 128;
                    int i5 = i4 % 2;
                }
                // True means WebView will not load the URL itself; this return also skips the
                // fallback and default steps below.
                return true;
            }
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(21 - MotionEvent.axisFromString(""), new int[]{}).intern(), decodeString(50 - ExpandableListView.getPackedPositionGroup(0L), new int[]{}).intern(), th, false);
        }
        int i3 = flowState + 13;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        // Only a custom fallback client is asked; a plain WebViewClient gets the default handling.
        if (fallbackClient == null || fallbackClient.getClass().equals(WebViewClient.class)) {
            useFallback = false;
        } else {
            int i5 = flowState + 59;
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
        }
        // Only a subclass of WebViewClient reaches this call. Its answer is returned as is, and a
        // throw is reported and falls through to the default.
        if (useFallback) {
            try {
                return fallbackClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable th) {
                String intern = decodeString(TextUtils.getOffsetAfter("", 0) + 22, new int[]{}).intern();
                String intern2 = decodeString(ExpandableListView.getPackedPositionChild(0L) + 53, new int[]{}).intern();
                ErrorReporter.report(intern, intern2, th, false);
            }
        }
        // Reached when there is no usable fallback or the fallback threw; the default decides.
        boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url);
        int i5 = flowCounter + 59;
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return shouldOverrideUrlLoading;
    }

    /**
     * Request-based variant of shouldOverrideUrl. Any non-null fallback is consulted, with no
     * exact-class check. A nested wrapper is always given true for its flag, so it returns true
     * without asking its own fallbacks.
     */
    public final boolean shouldOverrideRequest(WebView view, WebResourceRequest request, boolean withRedirect) {
        WebViewClient fallbackClient = this.fallbackClient;
        try {
            boolean overridden = this.delegate.shouldOverrideUrlLoading(view, request);
            if (!overridden) {
                int i = flowCounter + 11;
                flowState = i % 128;
                int i2 = i % 2;
            }
            // The counter step above runs only when the delegate declined. Either a delegate yes
            // or withRedirect returns true.
            if (overridden || withRedirect) {
                if (fallbackClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) fallbackClient).shouldOverrideRequest(view, request, true);
                }
                return true;
            }
        } catch (Throwable th) {
            ErrorReporter.report(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22, new int[]{}).intern(), decodeText(1 - KeyEvent.normalizeMetaState(0), "").intern(), th, false);
        }
        // A fallback that throws is reported and control drops to the default below instead of
        // propagating.
        if (fallbackClient != null) {
            int i = flowState + 115;
            flowCounter = i % 128;
            int i2 = i % 2;
            try {
                return fallbackClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable th2) {
                ErrorReporter.report(decodeString(22 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new int[]{}).intern(), decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 56, new int[]{}).intern(), th2, false);
            }
        }
        // Last resort when the delegate declined, the flag was false and the fallback was missing
        // or threw.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int i = flowCounter + 65;
        flowState = i % 128;
        // The withRedirect flag is the parity of the stepped counter. With flowCounter 0, i is 65,
        // which is odd, so true is passed.
        return shouldOverrideRequest(view, request, i % 2 != 0);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        int i = flowCounter + 21;
        flowState = i % 128;
        int i2 = i % 2;
        try {
            // Resource-request error callback, added alongside the legacy one; the same
            // delegate-then-fallback order applies.
            this.delegate.onReceivedError(view, request, error);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 22, new int[]{}).intern(), decodeString(36 - View.MeasureSpec.getSize(0), new int[]{}).intern(), th, false);
        }
        WebViewClient webViewClient = this.fallbackClient;
        // The fallback receives the error before the counter parity decides the exit path.
        if (webViewClient != null) {
            int i3 = flowCounter + 119;
            flowState = i3 % 128;
            boolean z = i3 % 2 != 0;
            webViewClient.onReceivedError(view, request, error);
            if (!z) {
                return;
            }
            int i5 = 64 / 0;
            return;
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        int i = flowCounter + 49;
        flowState = i % 128;
        int i2 = i % 2;
        // As with the request variant, the delegate's response is discarded on both branches and
        // any throw is reported.
        try {
            if (i2 != 0) {
                this.delegate.shouldInterceptRequest(view, url);
                int i4 = 57 / 0;
            } else {
                this.delegate.shouldInterceptRequest(view, url);
            }
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(22 - (ViewConfiguration.getTouchSlop() >> 8), new int[]{}).intern(), decodeText(-android.os.Process.getGidForName(""), "").intern(), th, false);
        }
        // When a fallback exists, its response is returned. On an even parity the first call's
        // result is dropped and the throw propagates, since no catch covers this block.
        WebViewClient webViewClient = this.fallbackClient;
        if (webViewClient != null) {
            int i3 = flowState + 103;
            flowCounter = i3 % 128;
            if (i3 % 2 == 0) {
                webViewClient.shouldInterceptRequest(view, url);
                throw null;
            }
            return webViewClient.shouldInterceptRequest(view, url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Picks a wrapped client by name: the string is matched by hash and then by exact equality.
     * Match target 0 returns fallbackClient, target 1 returns delegate, and anything else returns
     * null. The list and callContext arguments play no part in the result.
     */
    @Override
    public final Object handleMessage(String str, List<Object> list, CallContext callContext) {
        int i = flowCounter + 33;
        flowState = i % 128;
        if (i % 2 != 0) {
            str.hashCode();
            throw null;
        }
        // Comparing the hash first means a name needs a full equals check only when its hash
        // matches one of the two known values.
        int hashCode = str.hashCode();
        int target = -1;
        // Names whose hash matches neither known value leave target at -1 and return null.
        if (hashCode != 368095040) {
            if (hashCode == 381550901 && str.equals(decodeText(1 - Color.blue(0), "").intern())) {
                int i3 = flowCounter + 29;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                target = 0;
            }
        } else {
            float complexToFloat = TypedValue.complexToFloat(0);
            // A name with this hash maps to target 0 or 1 depending on counter parity: with
            // flowState 0, i is 93, which is odd, so target is 1 and the delegate is returned.
            if (str.equals(decodeString(18 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), new int[]{}).intern())) {
                int state = flowState;
                int i3 = state + 93;
                flowCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    target = 0;
                } else {
                    target = 1;
                }
                int i4 = state + 97;
                flowCounter = i4 % 128;
                int i5 = i4 % 2;
            }
        }
        // Target 1 returns the delegate; any other value except 0 returns null.
        if (target != 0) {
            if (target != 1) {
                return null;
            }
            int i3 = flowCounter + 37;
            int i4 = flowState = i3 % 128;
            int i5 = i3 % 2;
            int i6 = i4 + 97;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            // The delegate is returned directly, with no copy.
            return this.delegate;
        }
        int i3 = flowCounter + 47;
        int i4 = flowState = i3 % 128;
        int i5 = i3 % 2;
        int i6 = i4 + 51;
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        // Target 0 yields the fallback client, which may be null.
        return this.fallbackClient;
    }
}
