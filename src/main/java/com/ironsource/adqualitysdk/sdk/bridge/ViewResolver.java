package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * Gives the bridge the WebView's Activity, looked up through ViewUtils, as its state.
 */
final class ViewResolver extends WebViewBridge {
    @Override
    public final Object createState(WebView webView) {
        return ViewUtils.getActivity(webView);
    }
}
