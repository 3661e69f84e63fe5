/*
 * Parses messages that JavaScript in a tracked WebView sends as URLs, and reports page starts,
 * page events and loads back to the WebViewBridge that created it. handleUrl splits a message into
 * an action and a URL-encoded JSON body, then routes the body to one of the owner's submit
 * methods. Page events pass through onPageEvent's prefix filter before reportLoad sends them. All
 * decoded key and action strings come from the two static decoders, which lock shared cipher state
 * so that concurrent calls don't interleave.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import org.json.JSONException;
import org.json.JSONObject;

final class JsListener implements TrackerListener {

    public static final byte[] KEY_BYTES = {};
    public static final char[] CHAR_TABLE = {};

    /**
     * Bridge that created this listener in track; every callback passes work and state creation on
     * to it.
     */
    public final WebViewBridge owner;

    public JsListener(WebViewBridge owner) {
        this.owner = owner;
    }

    /**
     * Dispatches one message from the page; the URL must contain '?', because with none indexOf
     * returns -1 and substring(0, -1) throws.
     */
    @Override
    public void handleUrl(WebView webView, String origin, String url) {
        // Everything before the first '?' is the action and everything after is the body, so a
        // message ending in '?' gives an empty body, which parseJsonOrEmpty turns into an empty
        // object.
        String action = url.substring(0, url.indexOf('?'));
        String body = url.substring(url.indexOf('?') + 1);
        // These three values only feed the decoder arguments in the branches below.
        float maxVolume = AudioTrack.getMaxVolume();
        float length = PointF.length(0.0F, 0.0F);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);

        // Only the first matching action runs, and an action that matches none of the branches is
        // ignored without any report.
        if (action.equals(unscrambleChars((short) Color.red(0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1942637120, 1280533324 - (ViewConfiguration.getEdgeSlop() >> 16), (byte) View.combineMeasuredStates(0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 7).intern())) {
            WebViewBridge.refreshTracker(owner, webView);
        } else if (action.equals(unscrambleChars((short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), Long.signum(SystemClock.elapsedRealtime()) + 1942637125, 1263756108 - Color.rgb(0, 0, 0), (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.indexOf("", "", 0, 0) - 7).intern())) {
            // Adds the window-attached flag to the parsed body before passing it down the field
            // chain.
            owner.putWindowState(WebViewBridge.parseJsonOrEmpty(body), webView, owner.createState(webView));
        } else if (action.equals(unscrambleChars((short) (AndroidCharacter.getMirror('0') - 48), Color.red(0) + 1942637131, 1280533325 - Long.signum(SystemClock.elapsedRealtime()), (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), -6 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern())) {
            // The snapshot comes from the bridge's first tracked WebView, so it is null until
            // track has registered one.
            owner.submitUpdate(WebViewBridge.parseJsonOrEmpty(body), webView, WebViewBridge.getSnapshot(owner), owner.createState(webView));
        } else if (action.equals(unscrambleString(127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), "").intern())) {
            JSONObject json = WebViewBridge.parseJsonOrEmpty(body);
            // Strips the transient field before submitData, the same key sanitize removes on the
            // volume path.
            json.remove(JsonKeys.TRANSIENT_FIELD);
            owner.submitData(json, webView, owner.createState(webView));
        } else if (action.equals(unscrambleChars((short) (android.os.Process.getThreadPriority(0) + 20 >> 6), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1942637136, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1280533323, (byte) Long.signum(ExpandableListView.getPackedPositionForGroup(0)), (ViewConfiguration.getScrollDefaultDelay() >> 16) - 7).intern())) {
            JSONObject json = WebViewBridge.parseJsonOrEmpty(body);
            // optString returns an empty string for each missing key, so reportFields always
            // receives four non-null values.
            String title = json.optString(unscrambleString(TextUtils.lastIndexOf("", '0') + 128, "").intern());
            String id = json.optString(unscrambleChars((short) View.MeasureSpec.makeMeasureSpec(0, 0), 1942637141 - KeyEvent.normalizeMetaState(0), 1280533311 - Long.signum(SystemClock.elapsedRealtime()), (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), Long.signum(SystemClock.uptimeMillis()) - 9).intern());
            String screen = json.optString(unscrambleChars((short) (-1 - TextUtils.indexOf("", '0', 0, 0)), 1942637145 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), 1280533309 - TextUtils.lastIndexOf("", '0', 0), (byte) Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) - 7).intern());
            String message = json.optString(unscrambleChars((short) TextUtils.indexOf("", "", 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 1942637150, TextUtils.indexOf("", "", 0, 0) + 1280533310, (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16), (KeyEvent.getMaxKeyCode() >> 16) - 8).intern());
            ErrorReporter.reportFields(title, id, screen, message);
        }
    }

    /**
     * Re-applies tracking whenever a page starts loading, since a new page can need the bridge
     * attached again.
     */
    @Override
    public void onPageStarted(WebView webView) {
        WebViewBridge.refreshTracker(owner, webView);
    }

    /**
     * Wraps the URL and a fixed page type in a nested event object, then submits it with this
     * listener as the source.
     */
    @Override
    public void reportPage(WebView webView, String url) {
        try {
            JSONObject action = new JSONObject();
            action.put(JsonKeys.EVENT_URL, url);

            action.put(JsonKeys.EVENT_TYPE, JsonKeys.PAGE_EVENT_TYPE);

            JSONObject report = new JSONObject();
            report.put(JsonKeys.EVENT, action);

            owner.submitEvent(report, webView, this, owner.createState(webView));
        } catch (Exception e) {
            // Any failure while building or submitting the event is reported and not rethrown, so
            // the WebView callback returns normally.
            ErrorReporter.report(unscrambleString(127 - View.MeasureSpec.getMode(0), "").intern(), unscrambleString((android.os.Process.myTid() >> 22) + 127, "").intern(), e, false);
        }
    }

    /**
     * Reports a page event only while reporting is on; with no prefix list, or an empty one, every
     * URL is reported, otherwise only URLs starting with one of the prefixes.
     */
    @Override
    public void onPageEvent(WebView webView, String url, boolean wasPageLost) {
        if (owner.reportingEnabled) {
            if (WebViewBridge.getUrlPrefixes(owner) != null && !WebViewBridge.getUrlPrefixes(owner).isEmpty()) {
                for (Object prefix : WebViewBridge.getUrlPrefixes(owner)) {
                    if (url.startsWith((String) prefix)) {
                        // Returning after the first match means a URL that matches several
                        // prefixes is still reported only once.
                        reportLoad(webView, url, wasPageLost);
                        return;
                    }
                }
            } else {
                reportLoad(webView, url, wasPageLost);
            }
        }
    }

    /**
     * Submits a load record with the URL, a fixed type and the WebView's original URL; the error
     * flag is added only when true and is otherwise absent rather than false.
     */
    public final void reportLoad(WebView webView, String url, boolean wasPageError) {
        JSONObject data = new JSONObject();
        try {
            data.put(JsonKeys.LOAD_URL, url);
            data.put(JsonKeys.LOAD_TYPE, unscrambleChars((short) (-1 - ExpandableListView.getPackedPositionChild(0L)), 1942637153 - TextUtils.indexOf("", '0', 0), 1280533328 - View.resolveSize(0, 0), (byte) Long.signum(ExpandableListView.getPackedPositionForGroup(0)), -10 - View.resolveSize(0, 0)).intern());
            data.put(JsonKeys.ORIGINAL_URL, webView.getOriginalUrl());

            if (wasPageError) {
                data.put(JsonKeys.LOAD_FLAG, true);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged, and the record is still submitted below with whatever
            // fields were put before the failure.
            Logger2.error(unscrambleString(127 - (KeyEvent.getMaxKeyCode() >> 16), "").intern(), unscrambleString(127 - Gravity.getAbsoluteGravity(0, 0), "").intern() + e.getLocalizedMessage());
        }
        owner.submitLoad(data, webView, WebViewBridge.getSnapshot(owner), owner.createState(webView));
    }

    // Decodes a string whose bytes are read in reverse and mapped through the character table.
    public static String unscrambleString(int offset, String encoded) {
        // Bytes are read last to first, so for three bytes output[0] comes from bytes[2] and
        // output[2] from bytes[0]; each byte plus offset indexes the table and 46 is subtracted.
        try {
            byte[] bytes = encoded.getBytes("");
            String result;
            // The index and length are static fields shared by every caller, so the lock keeps
            // concurrent decodes from corrupting each other's loop.
            synchronized (ReverseCipher.lock) {
                char[] table = CHAR_TABLE;
                char[] output = new char[ReverseCipher.length = bytes.length];
                ReverseCipher.index = 0;
                while (ReverseCipher.index < ReverseCipher.length) {
                    int position = ReverseCipher.index;
                    output[position] = (char) (table[bytes[ReverseCipher.length - 1 - position] + offset] - 46);
                    ReverseCipher.index = position + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows whatever failed, including a checked encoding exception, without declaring
            // it.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the byte table, each char built on the previous one.
    public static String unscrambleChars(short delta, int start, int first, byte key, int count) {
        String result;
        synchronized (XorCipher.lock) {
            StringBuilder builder = new StringBuilder();
            // The char count is count + 13, so the frequent count of -7 yields six chars: one from
            // first and five read from the byte table.
            int length = count + 13;
            int extra = 0;
            // A computed length of exactly -1 switches to reading the length from the table entry
            // at start - 1942637121, and extra shifts the read position by one.
            if (length == -1) {
                extra = 1;
            }
            if (extra != 0) {
                length = (byte) (KEY_BYTES[start - 1942637121] + 13);
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                XorCipher.position = Fragment$5$$ExternalSyntheticOutline0.m(start, length, -2, -1942637121) + extra;
                XorCipher.key = key;
                // The first char comes only from first; every later char adds a key-masked table
                // byte to the char before it.
                builder.append(XorCipher.current = (char) (first - 1280533209));
                XorCipher.previous = XorCipher.current;
                XorCipher.count = 1;
                while (XorCipher.count < length) {
                    // The read position moves downward, so table bytes are consumed in descending
                    // order.
                    byte value = KEY_BYTES[XorCipher.position--];
                    builder.append(XorCipher.current = (char) (XorCipher.previous + ((byte) (value + delta) ^ XorCipher.key)));
                    XorCipher.previous = XorCipher.current;
                    XorCipher.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original throwable propagates; the
        // declared return type lets callers write throw rethrow(...) for flow analysis, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
