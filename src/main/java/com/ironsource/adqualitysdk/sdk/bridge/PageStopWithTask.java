/*
 * Holds a page-stop callback that carries an extra value, together with its metadata, web view and
 * host, so that a queued SafeRunnable can later replay it through handlePageStopWith.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class PageStopWithTask extends SafeRunnable {
    public final EventHandler handler;
    public final JSONObject metadata;
    public final Object webView;
    /**
     * Passed through uncast, so any type or null reaches the handler unchanged.
     */
    public final Object extra;
    public final Object host;

    public PageStopWithTask(EventHandler handler, JSONObject metadata, Object webView, Object extra, Object host) {
        this.handler = handler;
        this.metadata = metadata;
        this.webView = webView;
        this.extra = extra;
        this.host = host;
    }

    @Override
    public final void doWork() {
        handler.handlePageStopWith(metadata, webView, extra, host);
    }
}
