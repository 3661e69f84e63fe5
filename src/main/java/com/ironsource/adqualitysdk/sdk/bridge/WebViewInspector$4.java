/*
 * A WebViewClient subclass that overrides nothing, so the default client behaviour applies.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

final class WebViewInspector$4 extends WebViewClient {
    WebViewInspector$4() {
    }
}
