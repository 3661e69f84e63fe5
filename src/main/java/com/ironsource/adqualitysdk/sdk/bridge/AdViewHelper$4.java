/*
 * Handler whose invoke casts the object that AdViewHelper.publisherAdViewArg3 reads from the
 * argument list to PublisherAdView and returns that view's ad size.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

final class AdViewHelper$4 implements BaseAdapter.Handler2 {
    AdViewHelper$4() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((PublisherAdView) AdViewHelper.publisherAdViewArg3(PublisherAdView.class, list)).getAdSize();
    }
}
