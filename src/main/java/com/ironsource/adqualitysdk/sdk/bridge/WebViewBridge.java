/*
 * Tracks a set of WebViews for an abstract bridge whose subclasses make a per-WebView state object
 * through createState. track registers each WebView with a tracker from WebViewBridge2 and a
 * JsListener, then attaches the JavaScript bridge when tracking is enabled and the tracker is
 * ready; layout changes re-run that attach step. Field writes from the JsonFieldChain pass through
 * putWindowState and sanitize, which adjust the bundle before handing it to the parent chain.
 * clearAll undoes every registration. The first tracker registered is kept as the primary one,
 * serving snapshots and getWebView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.apm.insight.k.j$$ExternalSyntheticOutline0;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewBridge<T> extends JsonFieldChain implements View.OnLayoutChangeListener {

    public static final char[] GRID = {};

    /**
     * Read by JsListener.onPageEvent; while false, no page loads are reported.
     */
    public boolean reportingEnabled;
    /**
     * Optional URL filter for page events; null or empty means report all.
     */
    public List<String> urlPrefixes;
    /**
     * Gate checked in applyTracker; while false, no WebView gets the JS bridge.
     */
    public boolean trackingEnabled;
    public JsBridge2 jsBridge;
    /**
     * Value returned by getTag for any argument; null until setTag is called.
     */
    public String tag;

    /**
     * Keys are WebViews held weakly, so a collected WebView's entry drops out without clearAll.
     */
    public final WeakHashMap trackers = new WeakHashMap();

    /**
     * Every JsListener created by track, kept so clearAll can detach them.
     */
    public final ArrayList listeners = new ArrayList();

    /**
     * Tracker of the first WebView registered since the last clearAll; later registrations don't
     * replace it.
     */
    public WebViewBridge2 tracker;

    @Override
    public final void writeValue(JSONObject bundle, Object send, Object extras) {
        // Routes the chain's value write through putWindowState so the window-attached flag is
        // added first.
        putWindowState(bundle, (WebView) send, (T) extras);
    }

    public abstract T createState(WebView webView);

    public final void setTag(String tag) {
        this.tag = tag;
    }


    @Override
    public final String getTag(Object object) {
        return tag;
    }

    @Override
    public final void writeVolume(JSONObject bundle, Object send, Object extras) {
        // Routes the chain's volume write through sanitize so the transient field is dropped
        // first.
        sanitize(bundle, (WebView) send, (T) extras);
    }

    public static List<String> getUrlPrefixes(WebViewBridge bridge) {
        return bridge.urlPrefixes;
    }

    public static TrackerData.Snapshot getSnapshot(WebViewBridge bridge) {
        // Null before the first track and after clearAll, and then so is the snapshot.
        WebViewBridge2 current = bridge.tracker;
        if (current != null) {
            return current.getSnapshot();
        }
        return null;
    }

    public static JSONObject parseJsonOrEmpty(String src) {
        return parseJson(src);
    }

    /**
     * Never returns null: URL-decoding or JSON failures are logged and give an empty object, and
     * so does an empty decoded body; a body decoding to "a=1" makes new JSONObject throw and
     * yields an empty object.
     */
    public static JSONObject parseJson(String src) {
        try {
            String body = URLDecoder.decode(src, decodeGrid("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 5, (byte) (Color.green(0) + 99)).intern());
            if (!TextUtils.isEmpty(body)) {
                return new JSONObject(body);
            }
        } catch (Exception e) {
            Logger2.logError(decodeGrid("", TextUtils.getOffsetAfter("", 0) + 16, (byte) (78 - View.MeasureSpec.getSize(0))).intern(), decodeGrid("", KeyEvent.keyCodeFromString("") + 18, (byte) (40 - TextUtils.lastIndexOf("", '0', 0))).intern(), e);
        }
        return new JSONObject();
    }

    /**
     * Removes this bridge as layout listener and every stored JsListener from each tracked
     * WebView's tracker, then forgets all trackers and the primary one.
     */
    public final void clearAll() {
        Set<WebView> webViews = trackers.keySet();
        for (WebView next : webViews) {
            next.removeOnLayoutChangeListener(this);

            WebViewBridge2 currentTracker = (WebViewBridge2) trackers.get(next);
            Iterator<JsListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                currentTracker.removeListener(iterator.next());
            }
        }
        listeners.clear();
        tracker = null;
        trackers.clear();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (trackers.containsKey(webView)) {
                    applyTracker(webView);
                }
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(decodeGrid("", TextUtils.lastIndexOf("", '0', 0) + 17, (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 78)).intern(), decodeGrid("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23, (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32)).intern(), throwable, false);
        }
    }

    /**
     * Returns the primary tracker's WebView, or null when nothing is tracked.
     */
    public final WebView getWebView() {
        if (tracker != null) {
            return tracker.getWebView();
        }
        return null;
    }

    /**
     * Null and already-tracked WebViews are ignored, so repeated calls never add a second
     * listener.
     */
    public final void track(WebView webView) {
        if (webView == null) {
            return;
        }

        if (!trackers.containsKey(webView)) {
            WebViewBridge2 newTracker = WebViewBridge2.getInstance(webView, decodeGrid("", 9 - Color.green(0), (byte) (83 - TextUtils.indexOf("", ""))).intern());
            if (tracker == null) {
                tracker = newTracker;
            }
            // The map entry must exist before applyTracker below, which looks the tracker up from
            // it.
            trackers.put(webView, newTracker);

            JsListener trackerListener = new JsListener(this);
            listeners.add(trackerListener);
            newTracker.addListener(trackerListener);

            applyTracker(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    /**
     * Does nothing unless tracking is enabled and the tracker is ready; jsBridge must then be set,
     * and attach may run many times because track, layout changes and page starts all call this.
     */
    public final void applyTracker(WebView webView) {
        WebViewBridge2 tracker = (WebViewBridge2) trackers.get(webView);
        if (trackingEnabled && tracker.isReady()) {
            // The page client is reset only when the WebView reports none.
            if (!WebViewClientAccessor.hasPageClient(webView)) {
                tracker.resetPageClient();
            }

            jsBridge.attach(webView);
        }
    }

    public static void refreshTracker(WebViewBridge interceptor, WebView webView) {
        interceptor.applyTracker(webView);
    }

    /**
     * A null list is ignored; each element goes through track, so null and duplicate WebViews are
     * skipped.
     */
    public final void trackAll(List<WebView> webViews) {
        if (webViews != null) {
            Iterator<WebView> iterator = webViews.iterator();
            while (iterator.hasNext()) {
                track(iterator.next());
            }
        }
    }

    public final void putWindowState(JSONObject bundle, WebView webView, T controllerWebViewState) {
        if (webView != null) {
            try {
                // The flag is true when the WebView has a window token, meaning it is attached to
                // a window.
                bundle.put(JsonKeys.WINDOW_ATTACHED, webView.getWindowToken() != null);
            } catch (JSONException ignored) {
                // the flag is left out of the bundle
            }
        }
        // Calls the parent's writeValue, not this class's override, which would route back here
        // and recurse.
        super.writeValue(bundle, webView, controllerWebViewState);
    }

    public final void sanitize(JSONObject bundle, WebView webView, T controllerWebViewState) {
        bundle.remove(JsonKeys.TRANSIENT_FIELD);
        super.writeVolume(bundle, webView, controllerWebViewState);
    }

    // Decodes a string enciphered in character pairs on a 6x6 grid.
    public static String decodeGrid(String encoded, int length, byte shift) {
        char[] input = encoded.toCharArray();
        String result;
        synchronized (GridCipher.lock) {
            char[] table = GRID;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                GridCipher.index = 0;
                while (GridCipher.index < length) {
                    GridCipher.first = input[GridCipher.index];
                    GridCipher.second = input[GridCipher.index + 1];
                    // A pair of equal chars is not looked up and each char is just shifted down.
                    if (GridCipher.first == GridCipher.second) {
                        output[GridCipher.index] = (char) (GridCipher.first - shift);
                        output[GridCipher.index + 1] = (char) (GridCipher.second - shift);
                    } else {
                        // Each char gives its row as value / 6 and its column as value % 6; 7
                        // gives row 1, column 1.
                        GridCipher.firstRow = GridCipher.first / 6;
                        GridCipher.firstColumn = GridCipher.first % 6;
                        GridCipher.secondRow = GridCipher.second / 6;
                        GridCipher.secondColumn = GridCipher.second % 6;
                        // Chars in one column have their rows moved by helper m before lookup, and
                        // chars in one row have their columns moved instead.
                        if (GridCipher.firstColumn == GridCipher.secondColumn) {
                            GridCipher.firstRow = j$$ExternalSyntheticOutline0.m(GridCipher.firstRow, 6, 1, 6);
                            GridCipher.secondRow = j$$ExternalSyntheticOutline0.m(GridCipher.secondRow, 6, 1, 6);
                            output[GridCipher.index] = table[GridCipher.firstRow * 6 + GridCipher.firstColumn];
                            output[GridCipher.index + 1] = table[GridCipher.secondRow * 6 + GridCipher.secondColumn];
                        } else if (GridCipher.firstRow == GridCipher.secondRow) {
                            GridCipher.firstColumn = j$$ExternalSyntheticOutline0.m(GridCipher.firstColumn, 6, 1, 6);
                            GridCipher.secondColumn = j$$ExternalSyntheticOutline0.m(GridCipher.secondColumn, 6, 1, 6);
                            output[GridCipher.index] = table[GridCipher.firstRow * 6 + GridCipher.firstColumn];
                            output[GridCipher.index + 1] = table[GridCipher.secondRow * 6 + GridCipher.secondColumn];
                        } else {
                            // Otherwise the corners swap columns: 7 (row 1, col 1) and 14 (row 2,
                            // col 2) give table[8] and table[13].
                            output[GridCipher.index] = table[GridCipher.firstRow * 6 + GridCipher.secondColumn];
                            output[GridCipher.index + 1] = table[GridCipher.secondRow * 6 + GridCipher.firstColumn];
                        }
                    }
                    GridCipher.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

}
