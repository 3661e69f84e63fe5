/*
 * Attaches a PageClient and a ChromeClient to a WebView through a WebViewHolder, and passes their
 * callbacks on to registered TrackerListener objects. getInstance keeps one bridge per WebView in
 * a WeakHashMap. A WebView's bridge keeps the prefix it was created with: later getInstance calls
 * with another prefix return the existing bridge unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.WeakHashMap;

public class WebViewBridge2 implements TrackerListener {

    public static final WeakHashMap<WebView, WebViewBridge2> instances = new WeakHashMap<>();

    public final WebViewHolder holder;
    /**
     * A HashSet, so adding the same listener twice registers it only once.
     */
    public final HashSet<TrackerListener> listeners = new HashSet<>();
    public final String urlPrefix;

    public WebViewBridge2(final WebView webView, final String prefix) {
        urlPrefix = prefix;
        holder = new WebViewHolder(webView);

        // Both clients get this bridge, so their callbacks come back to the onPageLoaded,
        // onPromptReceived, onPrefixedUrl and onUrlLoading overrides below.
        holder.setWebViewClient(new PageClient(this));
        holder.setWebChromeClient(new ChromeClient(this));
    }

    /**
     * Allows to subscribe for events of the executed WebView
     */
    public static WebViewBridge2 getInstance(final WebView webView, final String prefix) {
        WebViewBridge2 output = instances.get(webView);
        if (output == null) {
            output = new WebViewBridge2(webView, prefix);
            instances.put(webView, output);
        }
        return output;
    }

    /**
     * Subscribe for receiving callbacks on page loading events
     */
    public final void addListener(final TrackerListener listener) {
        listeners.add(listener);
    }

    public final WebView getWebView() {
        return holder.getWebView();
    }

    /**
     * Unsubscribe from receiving callbacks on page loading events
     */
    public final void removeListener(final TrackerListener listener) {
        listeners.remove(listener);
    }

    /**
     * A new PageClient starts with cleared loading, pageLoaded and original-URL tracking.
     */
    public final void resetPageClient() {
        final PageClient client = new PageClient(this);
        holder.setWebViewClient(client);
    }

    public final boolean isReady() {
        return holder.isClientSet();
    }

    @Override
    public final void onPageLoaded(final WebView webView) {
        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without a ConcurrentModificationException; null entries are skipped. The other dispatch
        // methods below follow the same pattern.
        for (final TrackerListener listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onPageLoaded(webView);
            }
        }
    }

    public final SessionManager.ResponseListener getState() {
        return holder.getResponseListener();
    }

    @Override
    public final void onPromptReceived(final WebView view, final String message) {
        for (final TrackerListener listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onPromptReceived(view, message);
            }
        }
    }

    @Override
    public final void onPrefixedUrl(final WebView view, final String prefix, final String message) {
        for (final TrackerListener listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onPrefixedUrl(view, prefix, message);
            }
        }
    }

    @Override
    public final void onUrlLoading(final WebView view, final String url, final boolean param) {
        for (final TrackerListener listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onUrlLoading(view, url, param);
            }
        }
    }

    /**
     * A new ChromeClient starts with progressDone false, so the next time progress reaches 100,
     * onPageLoaded fires again.
     */
    public final void resetChromeClient() {
        final ChromeClient client = new ChromeClient(this);
        holder.setWebChromeClient(client);
    }
}
