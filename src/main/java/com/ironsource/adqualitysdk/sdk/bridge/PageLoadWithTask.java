/*
 * Holds a page-load callback that carries an extra value, together with its metadata, web view and
 * host, so that a queued SafeRunnable can later replay it through handlePageLoadWith.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class PageLoadWithTask extends SafeRunnable {
    public final EventHandler handler;
    public final JSONObject metadata;
    public final Object webView;
    /**
     * Forwarded uncast. The handler decides what it means.
     */
    public final Object extra;
    public final Object host;

    public PageLoadWithTask(EventHandler handler, JSONObject metadata, Object webView, Object extra, Object host) {
        this.handler = handler;
        this.metadata = metadata;
        this.webView = webView;
        this.extra = extra;
        this.host = host;
    }

    @Override
    public final void doWork() {
        handler.handlePageLoadWith(metadata, webView, extra, host);
    }
}
