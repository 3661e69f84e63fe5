/*
 * Forwards each MessageRouter response callback to the matching handler on an AdUnitTracker. It
 * casts the untyped web view and activity arguments to WebView and Activity on the way. Five
 * callbacks carry plain outcomes, and three (success, failure, start) also carry a data payload
 * that is passed through uncast. The adapter holds no state beyond the tracker it was built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

final class ActionCallbackAdapter implements MessageRouter.ResponseListener {
    public final AdUnitTracker owner;

    public ActionCallbackAdapter(final AdUnitTracker adUnitTracker) {
        this.owner = adUnitTracker;
    }

    @Override
    public final void onSuccess(final JSONObject jsonObject, final Object webView, final Object activity) {
        // A web view or activity argument of any other type throws ClassCastException here, while
        // null passes through to the handler unchanged.
        owner.handleSuccess(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void onError(final JSONObject jsonObject, final Object webView, final Object activity) {
        owner.handleError(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void onFailure(final JSONObject jsonObject, final Object webView, final Object activity) {
        owner.handleFailure(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void onCancel(final JSONObject jsonObject, final Object webView, final Object activity) {
        owner.handleCancel(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void onStart(final JSONObject jsonObject, final Object webView, final Object activity) {
        owner.handleStart(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void onSuccessWithData(final JSONObject jsonObject, final Object webView, final Object data, final Object activity) {
        // The data argument stays an Object and sits before the activity, both here and in the
        // tracker call.
        owner.handleSuccessWithData(jsonObject, (WebView) webView, data, (Activity) activity);
    }

    @Override
    public final void onFailureWithData(final JSONObject jsonObject, final Object webView, final Object data, final Object activity) {
        owner.handleFailureWithData(jsonObject, (WebView) webView, data, (Activity) activity);
    }

    @Override
    public final void onStartWithData(final JSONObject jsonObject, final Object webView, final Object data, final Object activity) {
        owner.handleStartWithData(jsonObject, (WebView) webView, data, (Activity) activity);
    }
}
