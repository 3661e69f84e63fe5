/*
 * Reports a WebView's page-start, page-finish and navigation events to its WebViewBridge2, and
 * intercepts URLs that start with the bridge's urlPrefix as messages instead of loading them. Each
 * client keeps its own loading and pageLoaded flags plus the first original URL it saw, and uses
 * them to decide whether a navigation counts as a redirect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/* package */final class PageClient extends WebViewClient {

    private final WebViewBridge2 bridge;
    private boolean loading = false;
    private boolean pageLoaded = false;
    /**
     * First original URL seen; later compared with the WebView's current original URL to flag
     * redirects.
     */
    private String originalUrl = null;

    /* package */PageClient(final WebViewBridge2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        bridge.onPageLoaded(view);

        loading = false;
        pageLoaded = true;

        if (originalUrl == null) {  // set startup url if it's not already set
            originalUrl = view.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        // Page start calls onPageLoaded too, so listeners get that callback both when a page
        // starts and when it finishes.
        bridge.onPageLoaded(view);
        loading = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(
            final WebView view,
            final WebResourceRequest request
    ) {
        // Delegates to the string overload so both override paths apply the same rules.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        boolean urlIsIntercepted = false;

        if (url.startsWith(bridge.urlPrefix)) {
            urlIsIntercepted = true;
            originalUrl = view.getOriginalUrl();

            final String prefix = bridge.urlPrefix;
            final String message = url.substring(prefix.length());
            bridge.onPrefixedUrl(view, prefix, message);
        }

        if (urlIsIntercepted) {
            return true;
        }

        if (originalUrl == null) {
            originalUrl = view.getOriginalUrl();
        }

        // A navigation counts as a redirect if a load is in progress after a page has loaded, or
        // if the WebView's original URL now differs from the stored one; the second test needs
        // both values to be non-null.
        final boolean isRedirect = (loading && pageLoaded) ||
                (view.getOriginalUrl() != null
                        && originalUrl != null
                        && !view.getOriginalUrl().equals(originalUrl));

        bridge.onUrlLoading(view, url, isRedirect);

        pageLoaded = true;
        loading = false;

        // Returning false lets the WebView load the URL itself.
        return false;
    }
}
