/*
 * A FieldFilter that accepts only fields whose declared type is exactly WebViewClient; fields
 * declared with a subclass type are rejected.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

final class WebViewInspector$6 implements FieldFilter {
    WebViewInspector$6() {
    }

    @Override
    public final boolean accept(FieldHolder fieldHolder) {
        return WebViewClient.class.equals(fieldHolder.getField().getType());
    }
}
