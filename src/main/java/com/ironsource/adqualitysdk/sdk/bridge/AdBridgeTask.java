/*
 * Runs the two final steps of an AdBridge hand-off as a task: prepareViews on the stored list,
 * then dispatchResult with the stored JSON and the list's first element as the WebView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

final class AdBridgeTask implements Runnable {
    public final AdBridge outer;
    public final Object payload;
    public final List views;
    public final JSONObject json;

    public AdBridgeTask(AdBridge adBridge, Object obj, List list, JSONObject jsonObject) {
        outer = adBridge;
        payload = obj;
        views = list;
        json = jsonObject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdBridge adBridge = outer;
        List list = views;
        Object obj = payload;
        adBridge.prepareViews(list, obj);
        // The list must be non-empty and start with a WebView, or the get or the cast throws here.
        AdBridge.dispatchResult(adBridge, json, (WebView) list.get(0), obj);
    }
}
