/*
 * Handler whose invoke casts the object that AdViewHelper.unifiedNativeAdViewArg8 reads from the
 * argument list to UnifiedNativeAdView and returns that view's store view, ignoring callContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

final class AdViewHelper$33 implements BaseAdapter.Handler2 {
    AdViewHelper$33() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((UnifiedNativeAdView) AdViewHelper.unifiedNativeAdViewArg8(UnifiedNativeAdView.class, list)).getStoreView();
    }
}
