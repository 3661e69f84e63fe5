/*
 * Sends every page callback to two AdRequest2 handlers. The first is called directly on the
 * caller's thread. The second gets the same arguments later through a Page*Task posted to
 * TaskRunner. The handle* entry points take untyped Objects, cast the web view to WebView and the
 * host to Activity, and call the matching on* method, so both handlers are reached from either
 * kind of entry point. The first handler always sees an event before the post is made, and an
 * exception from it prevents the post for that event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

final class ResolverEventForwarder extends AdRequest2 {
    /**
     * Called synchronously inside each on* method, before anything is posted.
     */
    public final AdRequest2 first;
    /**
     * Receives events only through tasks posted to TaskRunner, so when its calls run depends on
     * that runner.
     */
    public final AdRequest2 second;

    public ResolverEventForwarder(final AdRequest2 first, final AdRequest2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void handlePageError(final JSONObject metadata, final Object webView, final Object activity) {
        // The casts throw ClassCastException when webView is not a WebView or activity is not an
        // Activity. Null passes through as null.
        onPageError(metadata, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void handlePageStop(final JSONObject metadata, final Object webView, final Object activity) {
        onPageStop(metadata, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void handlePageEvent(final JSONObject metadata, final Object webView, final Object activity) {
        onPageEvent(metadata, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void handlePageLoad(final JSONObject metadata, final Object webView, final Object activity) {
        onPageLoad(metadata, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void handlePageStopWith(final JSONObject metadata, final Object webView, final Object extra,
                                         final Object activity) {
        // extra is forwarded without a cast, so any type or null reaches both handlers.
        onPageStopWith(metadata, (WebView) webView, extra, (Activity) activity);
    }

    @Override
    public final void handlePageEventWith(final JSONObject metadata, final Object webView, final Object extra,
                                          final Object activity) {
        onPageEventWith(metadata, (WebView) webView, extra, (Activity) activity);
    }

    @Override
    public final void handlePageLoadWith(final JSONObject metadata, final Object webView, final Object extra,
                                         final Object activity) {
        onPageLoadWith(metadata, (WebView) webView, extra, (Activity) activity);
    }

    /**
     * Every on* method here follows the same order: direct call, then post. The same JSONObject
     * reference reaches both handlers, so any change the first makes to metadata is visible to the
     * second.
     */
    @Override
    public final void onPageLoad(final JSONObject metadata, final WebView webView, final Activity activity) {
        // 转发事件
        first.onPageLoad(metadata, webView, activity);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageLoadTask(second, metadata, webView, activity));
    }

    @Override
    public final void onPageError(final JSONObject metadata, final WebView webView, final Activity activity) {
        // 转发事件
        first.onPageError(metadata, webView, activity);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageErrorTask(second, metadata, webView, activity));
    }

    @Override
    public final void onPageStop(final JSONObject metadata, final WebView webView, final Activity activity) {
        // 转发事件
        first.onPageStop(metadata, webView, activity);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageStopTask(second, metadata, webView, activity));
    }

    /**
     * The task posted here replays the event through the second handler's handlePageStart, which
     * does its own casts.
     */
    @Override
    public final void onPageStart(final JSONObject metadata, final WebView webView, final Activity activity) {
        // 转发事件
        first.onPageStart(metadata, webView, activity);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageStartTask(second, metadata, webView, activity));
    }

    @Override
    public final void onPageEvent(final JSONObject metadata, final WebView webView, final Activity activity) {
        // 转发事件
        first.onPageEvent(metadata, webView, activity);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageEventTask(second, metadata, webView, activity));
    }

    /**
     * The extra value is captured in the posted task together with the other arguments, so the
     * second handler gets the same extra object.
     */
    @Override
    public final void onPageLoadWith(final JSONObject metadata, final WebView webView, final Object extra, final Activity activity) {
        // 转发事件
        first.onPageLoadWith(metadata, webView, extra, activity);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageLoadWithTask(second, metadata, webView, extra, activity));
    }

    @Override
    public final void onPageEventWith(final JSONObject metadata, final WebView webView, final Object extra, final Activity activity) {
        // 转发事件
        first.onPageEventWith(metadata, webView, extra, activity);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageEventWithTask(second, metadata, webView, extra, activity));
    }

    @Override
    public final void onPageStopWith(final JSONObject metadata, final WebView webView, final Object extra, final Activity activity) {
        // 转发事件
        first.onPageStopWith(metadata, webView, extra, activity);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageStopWithTask(second, metadata, webView, extra, activity));
    }
}
