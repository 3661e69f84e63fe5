/*
 * Sends every page callback to two TrackerCallback handlers. The first is called directly on the
 * caller's thread. The second gets the same arguments later through a Page*Task posted to
 * TaskRunner. The handle* entry points take untyped Objects, cast the web view to WebView and the
 * host to View, and call the matching on* method, so both handlers are reached. Because the direct
 * call comes first, an exception from the first handler prevents the post for that event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

final class ResolverViewForwarder extends TrackerCallback {
    /**
     * Called synchronously inside each on* method, before anything is posted.
     */
    public final TrackerCallback first;
    /**
     * Receives events only through posted tasks, so when its calls run depends on TaskRunner.
     */
    public final TrackerCallback second;

    public ResolverViewForwarder(final TrackerCallback first, final TrackerCallback second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void handlePageStart(final JSONObject metadata, final Object arg1, final Object arg2) {
        // The casts throw ClassCastException for arguments of the wrong type. Null values pass
        // through as null.
        this.onPageStart(metadata, (WebView) arg1, (View) arg2);
    }

    @Override
    public final void handlePageError(final JSONObject metadata, final Object arg1, final Object arg2) {
        this.onPageError(metadata, (WebView) arg1, (View) arg2);
    }

    @Override
    public final void handlePageEvent(final JSONObject metadata, final Object arg1, final Object arg2) {
        this.onPageEvent(metadata, (WebView) arg1, (View) arg2);
    }

    @Override
    public final void handlePageLoad(final JSONObject metadata, final Object arg1, final Object arg2) {
        this.onPageLoad(metadata, (WebView) arg1, (View) arg2);
    }

    /**
     * Both handlers get the same JSONObject reference, so any change the first makes to metadata
     * is visible to the second.
     */
    @Override
    public final void onPageLoad(final JSONObject metadata, final WebView webView, final View view) {
        // 转发事件
        first.onPageLoad(metadata, webView, view);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageLoadTask(second, metadata, webView, view));

    }

    @Override
    public final void onPageError(final JSONObject metadata, final WebView webView, final View view) {
        // 转发事件
        first.onPageError(metadata, webView, view);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageErrorTask(second, metadata, webView, view));

    }

    @Override
    public final void onPageStop(final JSONObject metadata,final  WebView webView,final  View view) {
        // 转发事件
        first.onPageStop(metadata, webView, view);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageStopTask(second, metadata, webView, view));

    }

    /**
     * The posted task replays the event through the second handler's handlePageStart, which does
     * its own casts.
     */
    @Override
    public final void onPageStart(final JSONObject metadata, final WebView webView, final View view) {
        // 转发事件
        first.onPageStart(metadata, webView, view);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageStartTask(second, metadata, webView, view));

    }

    @Override
    public final void onPageEvent(final JSONObject metadata, final WebView webView, final View view) {
        // 转发事件
        first.onPageEvent(metadata, webView, view);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageEventTask(second, metadata, webView, view));

    }

    /**
     * The extra value is captured in the task with the other arguments, so the second handler gets
     * the same object.
     */
    @Override
    public final void onPageLoadWith(final JSONObject metadata, final WebView webView, final Object arg, final View view) {
        // 转发事件
        first.onPageLoadWith(metadata, webView, arg, view);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageLoadWithTask(second, metadata, webView, arg, view));

    }

    @Override
    public final void onPageEventWith(final JSONObject metadata, final WebView webView, final Object arg, final View view) {
        // 转发事件
        first.onPageEventWith(metadata, webView, arg, view);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageEventWithTask(second, metadata, webView, arg, view));

    }

    @Override
    public final void handlePageStopWith(final JSONObject metadata,final Object arg1, final Object arg2, final Object arg3) {
        // arg2 is forwarded uncast as the extra value. arg1 must be a WebView and arg3 a View.
        this.onPageStopWith(metadata, (WebView) arg1, arg2, (View) arg3);
    }

    @Override
    public final void handlePageEventWith(final JSONObject metadata,final Object arg1, final Object arg2, final Object arg3) {
        this.onPageEventWith(metadata, (WebView) arg1, arg2, (View) arg3);
    }

    @Override
    public final void onPageStopWith(final JSONObject metadata, final WebView webView, final Object arg, final View view) {
        // 转发事件
        first.onPageStopWith(metadata, webView, arg, view);

        // 通过 TaskRunner 转发给第二个处理器
        TaskRunner.post(new PageStopWithTask(second, metadata, webView, arg, view));

    }
}
