/*
 * Forwards a WebView's JavaScript prompts, and the first time its load progress reaches 100, to a
 * WebViewBridge2, which passes them on to its listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ChromeClient extends WebChromeClient {

    private final WebViewBridge2 bridge;
    /**
     * Set the first time progress reaches 100, so later reports of 100 on this instance don't fire
     * onPageLoaded again; a new ChromeClient from resetChromeClient starts with it false.
     */
    private boolean progressDone = false;

    ChromeClient(final WebViewBridge2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public final boolean onJsPrompt(final WebView view, final String url,
                                    final String message, final String defaultValue,
                                    final JsPromptResult result) {
        bridge.onPromptReceived(view, message);

        // Returning false leaves the prompt unhandled here, so the WebView keeps its default
        // prompt handling and the bridge only observes the message.
        return false;
    }

    @Override
    public final void onProgressChanged(final WebView view, final int newProgress) {
        final boolean isWebPageFullyLoaded = (newProgress == 100);

        if (isWebPageFullyLoaded && !progressDone) {
            progressDone = true;
            bridge.onPageLoaded(view);
        }
    }
}
