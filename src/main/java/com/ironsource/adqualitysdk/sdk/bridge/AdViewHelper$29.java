/*
 * Handler whose invoke casts the object that AdViewHelper.unifiedNativeAdViewArg4 reads from the
 * argument list to UnifiedNativeAdView and returns that view's icon view, ignoring callContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

final class AdViewHelper$29 implements BaseAdapter.Handler2 {
    AdViewHelper$29() {
    }

    @Override
    // com.ironsource.adqualitysdk.sdk.bridge.BaseAdapter$Handler2
    public Object invoke(List<Object> list, CallContext callContext) {
        return ((UnifiedNativeAdView) AdViewHelper.unifiedNativeAdViewArg4(UnifiedNativeAdView.class, list)).getIconView();
    }
}
