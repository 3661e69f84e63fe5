/*
 * Holds one page-stop callback's metadata, web view and host so that a queued SafeRunnable can
 * later replay it on the given handler through handlePageStop, with the arguments in the same
 * order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class PageStopTask extends SafeRunnable {
    public final EventHandler handler;
    public final JSONObject metadata;
    /**
     * Cast back to WebView by the handler, which throws ClassCastException if a non-WebView was
     * stored.
     */
    public final Object webView;
    public final Object host;

    public PageStopTask(EventHandler handler, JSONObject metadata, Object webView, Object host) {
        this.handler = handler;
        this.metadata = metadata;
        this.webView = webView;
        this.host = host;
    }

    @Override
    public final void doWork() {
        handler.handlePageStop(metadata, webView, host);
    }
}
