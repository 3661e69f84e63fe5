/*
 * A FieldFilter that accepts only fields whose declared type is exactly WebChromeClient; fields
 * declared with a subclass type are rejected.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;

final class WebViewInspector$7 implements FieldFilter {
    WebViewInspector$7() {
    }

    @Override
    public final boolean accept(FieldHolder fieldHolder) {
        return WebChromeClient.class.equals(fieldHolder.getField().getType());
    }
}
