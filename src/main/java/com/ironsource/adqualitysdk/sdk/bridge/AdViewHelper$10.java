/*
 * Attaches a listener to a PublisherAdView: the view comes from AdViewHelper.publisherAdViewArg2
 * and the AdListener from AdViewHelper.adListenerArg, both read from the same argument list, and
 * invoke returns null once setAdListener has run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

final class AdViewHelper$10 implements BaseAdapter.Handler2 {
    AdViewHelper$10() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        ((PublisherAdView) AdViewHelper.publisherAdViewArg2(PublisherAdView.class, list)).setAdListener((AdListener) AdViewHelper.adListenerArg(list));
        return null;
    }
}
