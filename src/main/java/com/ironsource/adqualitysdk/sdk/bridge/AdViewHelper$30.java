/*
 * Handler whose invoke casts the object that AdViewHelper.unifiedNativeAdViewArg5 reads from the
 * argument list to UnifiedNativeAdView and returns that view's headline view, ignoring
 * callContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

final class AdViewHelper$30 implements BaseAdapter.Handler2 {
    AdViewHelper$30() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((UnifiedNativeAdView) AdViewHelper.unifiedNativeAdViewArg5(UnifiedNativeAdView.class, list)).getHeadlineView();
    }
}
