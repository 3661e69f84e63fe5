package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * Gives the bridge the WebView's root view, found through ViewUtils, as its state object.
 */
final class ViewStateResolver extends WebViewBridge {
    @Override
    public final Object createState(WebView webView) {
        return ViewUtils.getRootView(webView);
    }
}
