/*
 * A WebChromeClient subclass that overrides nothing, so the default behaviour applies.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;

final class WebViewInspector$3 extends WebChromeClient {
    WebViewInspector$3() {
    }
}
