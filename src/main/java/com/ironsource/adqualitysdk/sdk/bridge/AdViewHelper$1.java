/*
 * A BaseAdapter.Handler2 whose invoke casts the object that AdViewHelper.publisherAdViewArg takes
 * from the argument list to PublisherAdView and returns that view's video controller; callContext
 * is not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

final class AdViewHelper$1 implements BaseAdapter.Handler2 {
    AdViewHelper$1() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((PublisherAdView) AdViewHelper.publisherAdViewArg(PublisherAdView.class, list)).getVideoController();
    }
}
